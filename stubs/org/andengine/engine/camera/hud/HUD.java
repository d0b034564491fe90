// Stand-in for AndEngine (no registry serves it): a scene that stays on the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
