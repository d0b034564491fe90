/*
 * Holds a single integer score; setPoints overwrites it rather than adding to it.
 */
package com.garnemex.base;

public class HudScore {
	private int score = 0;

	public void reset() {
		score = 0;
	}

	public int getScore() {
		return score;
	}

	public void setPoints(int num) {
		score = num;

	}

}
