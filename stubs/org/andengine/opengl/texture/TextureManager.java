// Stand-in for AndEngine (no registry serves it): the engine's texture manager; nothing is uploaded anywhere.
package org.andengine.opengl.texture;

public class TextureManager {
}
