/*
 * Lets a round with three right presses run out and checks the game-over board. Then it types a
 * name into the score dialog and checks that Ok saves it as rank one.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnemex.base.Highscore;
import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game-over board, and Ok in the name dialog saves a top-ten score. */
public class GameOverTest extends GameTestBase {

	@Test
	public void boardShowsTheTotalAndOkSavesTheNamedScore() {
		GameScene scene = play();
		for (int i = 0; i < 3; i++) {
			pressRight();
			advance(0.1f);
		}
		// 35 s outlasts the clock, so the round ends and the board rises to y 500.
		advance(35);

		assertEquals(500, ((Sprite) field(scene, "boardMenu")).getY(), 0.01f);
		Text total = (Text) field(scene, "mtotalNumText");
		assertTrue(total.isVisible());
		assertEquals("3", total.getText().toString());
		assertFalse(((Sprite) field(scene, "continueMenu")).isVisible());
		// With Continue hidden, Restart and Exit stand at x 150 and 350, 50 left of the points
		// OVER_RESTART and OVER_EXIT.
		assertEquals(OVER_RESTART[0] - 50, ((Sprite) field(scene, "restartMenu")).getX(), 0.01f);
		assertEquals(OVER_EXIT[0] - 50, ((Sprite) field(scene, "exittMenu")).getX(), 0.01f);

		// The dialog's view is a group whose first child is the name field.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText("ANN");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// advance(0) runs the work already posted to the looper before a fresh Highscore rereads
		// the preferences.
		advance(0);
		Highscore table = new Highscore(activity);
		assertEquals("ANN", table.getName(0));
		assertEquals(3, table.getScore(0));
	}
}
