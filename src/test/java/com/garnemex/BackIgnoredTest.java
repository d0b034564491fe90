/*
 * Taps Play without waiting out the countdown, so Back at two seconds falls inside it and opens no
 * board. After game over, Back leaves the board shown at y 500.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** Back does nothing during the countdown or after game over. */
public class BackIgnoredTest extends GameTestBase {

	@Test
	public void backIsIgnoredInTheCountdownAndAfterGameOver() {
		start();
		tap(PLAY);
		GameScene scene = scene();
		advance(2);
		pressBack();
		assertFalse((Boolean) field(scene, "ismenushowed"));

		// 40 s covers the 30 s clock that PlayTest checks at the start, plus the countdown, so the
		// round has ended.
		advance(40);
		assertTrue((Boolean) field(scene, "isOver"));
		pressBack();
		advance(1.1f);
		assertTrue((Boolean) field(scene, "ismenushowed"));
		assertEquals(500, ((Sprite) field(scene, "boardMenu")).getY(), 0.01f);
	}
}
