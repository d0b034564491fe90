// Stand-in for AndEngine (no registry serves it): the part of a texture that one image fills.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
