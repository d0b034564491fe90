/*
 * Tracks which scene the engine is showing and builds the splash, menu and game scenes, asking
 * ResourcesManager to load their assets first. Startup runs createSplashScene, which hands the
 * splash to AndEngine's creation callback; createMenuScene then shows the menu and discards the
 * splash. From the menu, loadToothScene shows a new GameScene, and createMenuFromToothScene goes
 * back to a fresh menu. currentScene and currentSceneType are kept in step through
 * setScene(BaseScene).
 */
package com.garnemex.manager;

import com.garnemex.base.BaseScene;
import com.garnemex.scene.GameScene;
import com.garnemex.scene.MainMenuScene;
import com.garnemex.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager 
{
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
    
    private BaseScene splashScene;
    private BaseScene menuScene;
     private BaseScene loadingScene;     
     private BaseScene toothScene;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    private static final SceneManager INSTANCE = new SceneManager();
    /**
     * Starts as SCENE_SPLASH, which stays correct after createSplashScene because that method
     * bypasses setScene and never updates the type.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    private BaseScene currentScene;
    /**
     * Read once, when INSTANCE is built on first class use, so ResourcesManager's engine must
     * already be set before the first SceneManager.getInstance().
     */
    private Engine engine = ResourcesManager.getInstance().engine;
    
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_STORE,
        SCENE_ACCOMPLISH,
        SCENE_TOOTH
    }
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    public void setScene(BaseScene scene)
    {
        // The type comes from the scene itself, so current scene and type cannot disagree after
        // this call.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
    
    public void setScene(SceneType sceneType)
    {
        // Only four types map to stored scenes; SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH fall
        // to default and leave the current scene unchanged.
        switch (sceneType)
        {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
        		setScene(loadingScene);
        		break;
            case SCENE_TOOTH:
        		setScene(toothScene);
        		break;
            default:
                break;
        }
    }
    
    public void createMenuScene()
    {
    	ResourcesManager.getInstance().loadMenuResources();
    	// Game resources are loaded here along with the menu's, so loadToothScene only has to
    	// build the scene.
    	ResourcesManager.getInstance().loadToothResources();
        menuScene = new MainMenuScene();
        setScene(menuScene);
        // The splash is released only after the menu is set, so the engine always has a scene to
        // draw.
        disposeSplashScene();
    }
    
    public void createMenuFromToothScene(Engine mEngine)
    {
    	// Unloads the shared font before the menu resources are loaded again.
    	ResourcesManager.getInstance().font.unload();
    	ResourcesManager.getInstance().loadMenuResources();
    	menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        // The engine receives the splash through the callback, which is why currentScene is
        // assigned by hand just above.
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }
    
    private void disposeSplashScene()
    {
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        // Dropping the reference lets the splash be garbage collected.
        splashScene = null;
    }
    
    public void loadToothScene(Engine mEngine)
    {
    	toothScene = new GameScene();
    	setScene(toothScene);
	}
    
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }
    
    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }
 
	public BaseScene getCurrentScene() 
	{
		return currentScene;
	}
}
