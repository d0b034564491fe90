// Stand-in for AndEngine (no registry serves it): a texture. There is no GPU, so loading only marks it loaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
