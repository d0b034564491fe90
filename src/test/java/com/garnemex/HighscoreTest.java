/*
 * Runs Highscore on the application's preferences, starting from an empty table. It adds three
 * entries, one a tie, then eight higher ones that push the tenth out, and reads the result back
 * through a second instance.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garnemex.base.Highscore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The table's rules: best first, ties below, ten ranks kept, 0 never entering an empty table. */
@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {

	@Test
	public void tableKeepsTheTenBestInOrder() {
		Context context = RuntimeEnvironment.getApplication();
		Highscore table = new Highscore(context);
		assertEquals("-", table.getName(9));
		assertEquals(0, table.getScore(9));
		assertFalse(table.inHighscore(0));

		table.addScore("B", 5);
		table.addScore("A", 9);
		table.addScore("C", 5);
		assertEquals("A", table.getName(0));
		assertEquals("B", table.getName(1));
		// C's 5 ties B's and goes below it, since addScore passes over equal scores.
		assertEquals("C", table.getName(2));

		for (int i = 0; i < 8; i++) {
			table.addScore("X" + i, 20 + i);
		}
		Highscore reread = new Highscore(context);
		// The eleven entries in order are X7 to X0, then A, B and C. C falls off and B is tenth
		// with 5, so 5 can't enter but 6 can.
		assertEquals("X7", reread.getName(0));
		assertEquals("B", reread.getName(9));
		assertFalse(reread.inHighscore(5));
		assertTrue(reread.inHighscore(6));
	}
}
