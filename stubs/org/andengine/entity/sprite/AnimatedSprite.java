// Stand-in for AndEngine (no registry serves it): a sprite that shows one tile of its tiled region and
// can step through tiles over time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoopAnimation;
	private boolean mAnimationRunning;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mTiledTextureRegion.setCurrentTileIndex(pCurrentTileIndex);
	}

	/** Every tile in turn, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[mTiledTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		mFirstTileIndex = pFirstTileIndex;
		mLoopAnimation = pLoop;
		mAnimationProgress = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			// Elapsed time is rounded to whole milliseconds on each update, so an update shorter
			// than half a millisecond adds nothing; AndEngine keeps this progress in nanoseconds.
			mAnimationProgress += Math.round(pSecondsElapsed * 1000);
			long total = 0;
			for (final long frameDuration : mFrameDurations) {
				total += frameDuration;
			}
			if (!mLoopAnimation && mAnimationProgress >= total) {
				mAnimationRunning = false;
				setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
			} else {
				long progress = mAnimationProgress % total;
				int frame = 0;
				while (progress >= mFrameDurations[frame]) {
					progress -= mFrameDurations[frame++];
				}
				setCurrentTileIndex(mFirstTileIndex + frame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
