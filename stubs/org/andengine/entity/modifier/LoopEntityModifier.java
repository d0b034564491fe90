// Stand-in for AndEngine (no registry serves it): its modifier again and again, pLoopCount times or,
// with -1, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final int mLoopCount;
	private final ILoopEntityModifierListener mLoopEntityModifierListener;
	private final IEntityModifier mEntityModifier;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
			final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifierListener);
		mLoopCount = pLoopCount;
		mLoopEntityModifierListener = pLoopEntityModifierListener;
		mEntityModifier = pEntityModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while (!mFinished) {
			secondsUsed += mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mLoop++;
			if (mLoopEntityModifierListener != null) {
				mLoopEntityModifierListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
				mFinished = true;
			} else {
				mEntityModifier.reset();
			}
		}
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}

	/**
	 * Has only onLoopFinished, where AndEngine's loop listener also has onLoopStarted.
	 */
	public interface ILoopEntityModifierListener {
		void onLoopFinished(LoopEntityModifier pLoopEntityModifier, int pLoop, int pLoopCount);
	}
}
