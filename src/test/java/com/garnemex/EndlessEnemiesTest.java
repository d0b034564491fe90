/*
 * Makes 160 right presses 0.05 s apart and checks the enemy list afterwards: some enemies were
 * recycled from its head, the first enemy is gone and hidden, and the front still answers the next
 * press.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnemex.scene.Enemy;
import com.garnemex.scene.GameScene;

import org.junit.Test;

/** At 160 passes more enemies come, passed ones are recycled, and the front stays right. */
public class EndlessEnemiesTest extends GameTestBase {

	@Test
	public void hundredSixtiethPassAppendsEnemiesAndRecyclesPassedOnes() {
		GameScene scene = play();
		Enemy first = scene.mEnemys.get(0);
		for (int i = 0; i < 160; i++) {
			pressRight();
			advance(0.05f);
		}

		assertTrue(GameScene.recycledNum > 0);
		// 360 is the 180 enemies built at the start, which PlayTest checks, plus 180 more, less
		// those recycled.
		assertEquals(360 - GameScene.recycledNum, scene.mEnemys.size());
		assertFalse(scene.mEnemys.contains(first));
		assertFalse(first.isVisible());
		// Enemies stand 86 apart on x, so the front after 160 passes is at 86 × 160 = 13760.
		assertEquals(86f * 160, front().getX(), 0);
		advance(0.35f);
		// The front's place in the list; every enemy before it must be dead and every one from it
		// on alive.
		int frontIndex = GameScene.passedNum - GameScene.recycledNum;
		for (int i = 0; i < scene.mEnemys.size(); i++) {
			assertEquals(i < frontIndex, scene.mEnemys.get(i).isDead());
		}

		pressRight();
		assertEquals(161, GameScene.passedNum);
		assertEquals(86f * 161, front().getX(), 0);
	}
}
