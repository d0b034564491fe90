// Stand-in for AndEngine (no registry serves it): the engine's vertex buffer manager; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
