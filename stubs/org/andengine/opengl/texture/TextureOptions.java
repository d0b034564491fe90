// Stand-in for AndEngine (no registry serves it): how a texture would be filtered; nothing is drawn.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
