/*
 * Checks a right press, a wrong press and the lock that follows. The wrong press leaves the count
 * at 1, sets the second enemy's tile to 1, shows the sprite that matches its type and leaves
 * hitNum at 0. Presses are refused 0.7 s after it and accepted at 0.85 s.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnemex.scene.Enemy;
import com.garnemex.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** The right button passes the enemy in front, the wrong one locks both buttons. */
public class HitSkipTest extends GameTestBase {

	@Test
	public void rightPressPassesAndWrongPressLocksForEightTenths() {
		GameScene scene = play();

		pressRight();
		assertEquals(1, GameScene.passedNum);
		assertEquals("1", ((Text) field(scene, "mpassedNumText")).getText().toString());
		advance(0.5f);
		// Half a second lets the enemy block finish one step, 86 to the left and 45 up.
		assertEquals(350 - 86, scene.mEnemyRectangle.getX(), 0.01f);
		assertEquals(500 + 45, scene.mEnemyRectangle.getY(), 0.01f);

		Enemy second = front();
		pressWrong();
		assertEquals(1, GameScene.passedNum);
		assertEquals(1, second.getCurrentTileIndex());
		assertTrue(((Sprite) field(scene, second.getType() == 1 ? "mPassEMSprite" : "mHitEMSprite")).isVisible());
		assertEquals(0, field(scene, "hitNum"));

		pressRight();
		advance(0.7f);
		pressRight();
		assertEquals(1, GameScene.passedNum);
		advance(0.15f);
		pressRight();
		assertEquals(2, GameScene.passedNum);
	}
}
