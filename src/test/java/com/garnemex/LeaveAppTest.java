/*
 * On the main menu, the first Exit tap slides the ad board up and shows the full-screen ad, and a
 * tap on the board slides it back down. The next Exit tap calls System.exit(0), which a security
 * manager turns into an exception.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garnemex.base.GameData;
import com.garnemex.manager.SceneManager;
import com.garnemex.tiledmap.ADboard;

import java.security.Permission;

import org.junit.Test;

/** The first exit press shows the ad board and the full-screen ad, the next ends the app. */
public class LeaveAppTest extends GameTestBase {

	private static class ExitCalled extends SecurityException {
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	@Test
	public void exitShowsTheAdBoardFirstAndThenEndsTheApp() {
		start();
		ADboard board = (ADboard) field(SceneManager.getInstance().getCurrentScene(), "mADboard");

		tap(EXIT);
		advance(0.6f);
		// ADboard.show slides to half the board's height, so 64 means a board 128 high; 0.6 s
		// outlasts its 0.5 s slide.
		assertEquals(64, board.getY(), 0.01f);
		assertTrue(GameData.getInstance().isfulladshowed);
		tap(new float[] { 300, 64 });
		advance(0.6f);
		assertEquals(-64, board.getY(), 0.01f);

		// Every permission is granted so the test runs on, and only exit is turned into an
		// exception that carries its status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		try {
			tap(EXIT);
			fail("the app did not end");
		} catch (ExitCalled expected) {
			assertEquals(0, expected.status);
		} finally {
			// Removed whether exit was reached or not, so later code in the JVM can end it.
			System.setSecurityManager(null);
		}
	}
}
