// Stand-in for AndEngine (no registry serves it): a sound effect. It keeps its volume and rate and makes no sound.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;
	private float mRate = 1;

	public void play() {
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void setRate(final float pRate) {
		mRate = pRate;
	}
}
