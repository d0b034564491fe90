/*
 * Makes two right presses, opens the pause board with Back and taps Exit. It then checks that the
 * menu font's texture left hardware, the menu scene is current, the banner is invisible and the
 * full-screen ad flag is set. The score dialog begins with a score of 2, and its negative button
 * leaves rank one at 0.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.garnemex.base.GameData;
import com.garnemex.base.Highscore;
import com.garnemex.fwea.GameActivity;
import com.garnemex.manager.SceneManager;
import com.garnemex.manager.SceneManager.SceneType;

import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Exit from the pause board scores the round, shows a new menu and the full-screen ad. */
public class ExitGameTest extends GameTestBase {

	@Test
	public void exitScoresTheRoundAndReturnsToTheMenu() {
		play();
		pressRight();
		advance(0.1f);
		pressRight();
		pressBack();
		advance(1.1f);
		// Read before Exit, so the test holds the texture the old font used and can see it
		// unloaded.
		ITexture menuFontTexture = (ITexture) field(resources().font, "mTexture");

		tap(PAUSE_EXIT);
		assertFalse(menuFontTexture.isLoadedToHardware());
		assertEquals(SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertTrue(GameData.getInstance().isfulladshowed);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Score : 2\n"));
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		advance(0);
		assertEquals(0, new Highscore(activity).getScore(0));
	}
}
