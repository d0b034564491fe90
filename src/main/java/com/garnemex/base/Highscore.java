package com.garnemex.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ten best scores with their names, best first, kept in the app's preferences so they survive
 * a restart.
 */
public class Highscore {
	public static final int RANKS = 10;
	private static final String PREFS = "HIGHSCORE";
	private static final String NAME_KEY = "name";
	private static final String SCORE_KEY = "score";
	private static final String NO_NAME = "-";

	private final SharedPreferences preferences;
	private final String[] names = new String[RANKS];
	private final int[] scores = new int[RANKS];

	public Highscore(Context context) {
		preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		for (int i = 0; i < RANKS; i++) {
			names[i] = preferences.getString(NAME_KEY + i, NO_NAME);
			scores[i] = preferences.getInt(SCORE_KEY + i, 0);
		}
	}

	public String getName(int rank) {
		return names[rank];
	}

	public int getScore(int rank) {
		return scores[rank];
	}

	/**
	 * Only a score above the tenth rank's enters, so 0 never enters an empty table.
	 */
	public boolean inHighscore(int score) {
		return score > scores[RANKS - 1];
	}

	/**
	 * The entry goes in below the equal scores; the ranks under it move down one and the tenth
	 * drops off.
	 */
	public void addScore(String name, int score) {
		int rank = 0;
		while (rank < RANKS && scores[rank] >= score) {
			rank++;
		}
		if (rank == RANKS) {
			return;
		}
		for (int i = RANKS - 1; i > rank; i--) {
			names[i] = names[i - 1];
			scores[i] = scores[i - 1];
		}
		names[rank] = name;
		scores[rank] = score;
		SharedPreferences.Editor editor = preferences.edit();
		for (int i = 0; i < RANKS; i++) {
			editor.putString(NAME_KEY + i, names[i]);
			editor.putInt(SCORE_KEY + i, scores[i]);
		}
		editor.commit();
	}
}
