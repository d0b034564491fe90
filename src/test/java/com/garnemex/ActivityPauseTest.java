/*
 * Checks that pausing the activity stops the music and copies the scene's clock fields into
 * GameData, and that resuming after five seconds moves the launch and last-touch times forward by
 * exactly that long and starts the music again.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnemex.base.GameData;
import com.garnemex.scene.GameScene;

import org.junit.Test;

/** Pausing saves the clock, and resuming shifts it by the time spent paused. */
public class ActivityPauseTest extends GameTestBase {

	@Test
	public void resumeShiftsTheSavedClockByThePause() {
		play();
		pressRight();
		long launched = GameScene.mTimeLaunchTime;
		long touched = GameScene.mLastTouchedTime;

		controller.pause();
		assertFalse(music().isPlaying());
		assertEquals(GameScene.mTime, GameData.getInstance().getmTime());
		assertEquals(launched, GameData.getInstance().getmTimeLaunchTime());
		assertEquals(touched, GameData.getInstance().getmLastTouchedTime());

		// advance idles the main looper for the given seconds in milliseconds, so 5 s is the 5000
		// added below.
		advance(5);
		controller.resume();
		assertEquals(launched + 5000, GameScene.mTimeLaunchTime);
		assertEquals(touched + 5000, GameScene.mLastTouchedTime);
		assertTrue(music().isPlaying());
	}
}
