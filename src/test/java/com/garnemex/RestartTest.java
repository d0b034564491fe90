/*
 * Pauses a round after one pass and taps Restart. A new GameScene replaces the old one, with the
 * pass count at 0 and the clock at 30, and its countdown sprite stays hidden until about a second
 * later.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

/** Restart on the pause board starts a fresh round. */
public class RestartTest extends GameTestBase {

	@Test
	public void restartStartsAFreshRoundWithANewCountdown() {
		GameScene first = play();
		pressRight();
		advance(1);
		pressBack();
		// 1.1 s lets the pause board finish opening before Restart is tapped.
		advance(1.1f);

		tap(PAUSE_RESTART);
		GameScene second = scene();
		assertNotSame(first, second);
		assertEquals(0, GameScene.passedNum);
		assertEquals(30, GameScene.mTime);
		AnimatedSprite countdown = (AnimatedSprite) field(second, "countDownMenu");
		assertFalse(countdown.isVisible());
		advance(1.1f);
		assertTrue(countdown.isVisible());
	}
}
