// Stand-in for AndEngine (no registry serves it): a region of an image's size, placed on its atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * The region holds no texture, unlike AndEngine's, whose regions belong to a texture.
 */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
	protected final int mTextureWidth;
	protected final int mTextureHeight;
	protected int mTextureX;
	protected int mTextureY;

	public TextureRegion(final int pTextureX, final int pTextureY, final int pTextureWidth,
			final int pTextureHeight) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}

	@Override
	public int getTextureWidth() {
		return mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return mTextureHeight;
	}

	@Override
	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}
}
