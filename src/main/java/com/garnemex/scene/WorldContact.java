package com.garnemex.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.garnemex.fwea.GameActivity;

/**
 * Contact listener of the game's physics world. The game creates no bodies, so no contact ever
 * reaches it.
 */
public class WorldContact implements ContactListener {
	private final GameActivity mActivity;

	public WorldContact(GameActivity activity) {
		mActivity = activity;
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
