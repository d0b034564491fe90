/*
 * Checks the round clock after the controls wake: it shows 27 in both field and text after 3.5 s,
 * and ten right presses 0.2 s apart keep it there. Thirty more seconds take it to zero, end the
 * round, raise the board and show one dialog.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The clock runs down after the countdown, holds under quick right presses, and ends the game once. */
public class ClockTest extends GameTestBase {

	@Test
	public void clockLosesASecondPerSecondUnlessHeldAndEndsTheGameAtZero() {
		GameScene scene = play();
		advance(3.5f);
		// From the 30 that PlayTest checks at the start, less three whole seconds, gives 27.
		assertEquals(27, GameScene.mTime);
		assertEquals("27", ((Text) field(scene, "mTimeText")).getText().toString());

		for (int i = 0; i < 10; i++) {
			pressRight();
			advance(0.2f);
		}
		assertEquals(27, GameScene.mTime);

		advance(30);
		assertEquals(0, GameScene.mTime);
		assertTrue((Boolean) field(scene, "isOver"));
		assertEquals(500, ((Sprite) field(scene, "boardMenu")).getY(), 0.01f);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
