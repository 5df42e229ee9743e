/*
 * Abstract base for AndEngine scenes. Each scene copies the shared engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton, then builds itself through the
 * subclass's createScene. Subclasses also supply back-key handling, a SceneType tag for
 * SceneManager, and their own cleanup.
 */
package com.welnetia.base;

import android.app.Activity;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	// Variables
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity; 
    protected VertexBufferObjectManager vbom;
    protected Camera camera;

    // Constructor
    public BaseScene()
    {
        // ResourcesManager.prepareManager must have run before any scene is built, or these four
        // fields are copied as null.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene runs inside this constructor, before the subclass's own field initializers
        // and constructor body, so it may rely only on the fields copied above.
        createScene();
    }

    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();
}
