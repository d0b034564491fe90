/*
 * Saves one score before the game starts and opens the ranking from the menu. It checks the
 * dialog's title, that it can't be cancelled and its ten lines, and that its positive button
 * closes it.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.garnemex.base.Highscore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ranking: the menu button lists the ten ranks in a dialog that only Close dismisses. */
public class RankingTest extends GameTestBase {

	@Test
	public void rankingListsTheTenRanksUntilClosed() {
		// Written to the preferences before the activity is built, so the menu's table holds it as
		// rank one.
		new Highscore(RuntimeEnvironment.getApplication()).addScore("ANN", 12);
		start();

		tap(RANKING);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HIGHSCORE", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		String ranks = shadowOf(dialog).getMessage().toString();
		assertTrue(ranks, ranks.startsWith("1  .  ANN  (12 points)\n2  .  -  (0 points)\n"));
		// After 10 the dot comes at once, while ranks 1 to 9 have two spaces before it.
		assertTrue(ranks, ranks.endsWith("9  .  -  (0 points)\n10.  -  (0 points)\n"));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		advance(0);
		assertFalse(dialog.isShowing());
	}
}
