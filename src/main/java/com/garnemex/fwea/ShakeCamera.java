package com.garnemex.fwea;

import org.andengine.engine.camera.Camera;

/**
 * The game's camera. It adds nothing to Camera yet.
 */
public class ShakeCamera extends Camera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
