/*
 * Abstract base for game scenes: the constructor copies the engine, activity, vertex buffer
 * manager and camera references from the ResourcesManager singleton into protected fields, then
 * calls createScene so the subclass can build its content. Subclasses also supply back-key
 * handling, the scene type used by SceneManager, and disposal.
 */
package com.garnemex.base;

import android.app.Activity;

import com.garnemex.fwea.ShakeCamera;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
        // ResourcesManager must already hold these references when any scene is constructed,
        // because they are read only once here.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene runs inside the superclass constructor, after the shared fields above are
        // set but before the subclass's own field initializers run, so subclass fields given
        // values in their declarations are still unset inside createScene.
        createScene();
    }
    
    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    
    public abstract void createScene();
    
    public abstract void onBackKeyPressed();
    
    public abstract SceneManager.SceneType getSceneType();
    
    public abstract void disposeScene();
}
