// Stand-in for AndEngine's Box2D extension (no registry serves it): a physics world with its gravity and
// contact listener. The game makes no bodies, so there is nothing to step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import org.andengine.engine.handler.IUpdateHandler;

public class FixedStepPhysicsWorld implements IUpdateHandler {
	private final int mStepsPerSecond;
	private final Vector2 mGravity;
	private ContactListener mContactListener;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		mStepsPerSecond = pStepsPerSecond;
		mGravity = pGravity;
	}

	public void setContactListener(final ContactListener pContactListener) {
		mContactListener = pContactListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
