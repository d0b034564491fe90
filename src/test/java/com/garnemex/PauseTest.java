/*
 * Passes one enemy, then checks that Back opens the pause board and, for three seconds, holds both
 * the clock and that enemy alive. A second Back closes it and the enemy dies within 0.4 s, and a
 * touch down on Continue closes the board too.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garnemex.scene.Enemy;
import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** Back opens the pause board and freezes the round; Back or Continue closes it. */
public class PauseTest extends GameTestBase {

	@Test
	public void backFreezesTheRoundAndBackOrContinueResumesIt() {
		GameScene scene = play();
		Enemy passed = front();
		pressRight();
		int clock = GameScene.mTime;

		pressBack();
		advance(3);
		assertTrue((Boolean) field(scene, "ismenushowed"));
		assertEquals(500, ((Sprite) field(scene, "boardMenu")).getY(), 0.01f);
		assertEquals(clock, GameScene.mTime);
		assertFalse(passed.isDead());

		pressBack();
		assertFalse((Boolean) field(scene, "ismenushowed"));
		assertEquals(0, field(scene, "hitNum"));
		advance(0.4f);
		assertTrue(passed.isDead());

		pressBack();
		advance(1.1f);
		// Only ACTION_DOWN is sent, so Continue acts on the press with no release.
		touch(MotionEvent.ACTION_DOWN, PAUSE_CONTINUE);
		assertFalse((Boolean) field(scene, "ismenushowed"));
	}
}
