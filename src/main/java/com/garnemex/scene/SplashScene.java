package com.garnemex.scene;

import com.garnemex.base.BaseScene;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image in the middle of the camera while the menu loads.
 */
public class SplashScene extends BaseScene
{
	// No initializer: BaseScene calls createScene before this class's field initializers run.
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f,
				resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
