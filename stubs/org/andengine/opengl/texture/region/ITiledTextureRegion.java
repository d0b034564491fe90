// Stand-in for AndEngine (no registry serves it): a region cut into equal tiles, one of them current.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	int getCurrentTileIndex();

	void setCurrentTileIndex(int pCurrentTileIndex);

	ITiledTextureRegion deepCopy();
}
