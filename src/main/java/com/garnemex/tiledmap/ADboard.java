package com.garnemex.tiledmap;

import com.garnemex.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Board that waits just below the screen, slides up when the player wants to leave, and slides
 * back down when tapped.
 */
public class ADboard extends Rectangle {
	private static final float SLIDE_SECONDS = 0.5f;

	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, vbom);
		// Placeholder colour until the board has art of its own.
		setColor(0.2f, 0.3f, 0.6f);
	}

	public void init(HUD hud) {
		hud.registerTouchArea(this);
	}

	/**
	 * Slides the board up until it stands whole at the bottom of the screen, and shows the
	 * full-screen ad.
	 */
	public void show() {
		slideTo(getHeight() * 0.5f);
		ResourcesManager.getInstance().activity.loadInterstitialAds();
		ResourcesManager.getInstance().activity.showInterstitialAds();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Below the screen the board can't be touched, so a tap always finds it shown.
		if (pSceneTouchEvent.isActionUp()) {
			slideTo(-getHeight() * 0.5f);
		}
		return true;
	}

	private void slideTo(float y) {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(SLIDE_SECONDS, getX(), getY(), getX(), y, EaseStrongOut.getInstance()));
	}
}
