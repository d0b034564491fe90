package com.garnemex;

import static org.junit.Assert.assertEquals;

import com.garnemex.scene.GameScene;

import org.junit.Test;

/** The streak: fifty right presses in a row add 5 s, and a wrong press starts the count again. */
public class StreakTest extends GameTestBase {

	private void pressRightTimes(int times) {
		for (int i = 0; i < times; i++) {
			pressRight();
			advance(0.05f);
		}
	}

	@Test
	public void fiftiethRightPressInARowAddsFiveSeconds() {
		play();
		pressRightTimes(49);
		pressWrong();
		advance(0.85f);

		int clock = GameScene.mTime;
		pressRightTimes(49);
		assertEquals(clock, GameScene.mTime);
		pressRight();
		assertEquals(clock + 5, GameScene.mTime);
	}
}
