// Stand-in for AndEngine (no registry serves it): the engine's font manager; nothing is uploaded anywhere.
package org.andengine.opengl.font;

public class FontManager {
}
