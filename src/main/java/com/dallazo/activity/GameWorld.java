/*
 * An engine update handler that, when created, takes the engine, buffer manager and camera from
 * ResourcesManager and initialises the shared HeroManager; its update and reset do nothing.
 */
package com.dallazo.activity;

import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameWorld implements IUpdateHandler {
    /**
     * These initialisers run before the constructor body, so the values are captured at
     * construction.
     */
    protected ResourcesManager resourceManager = ResourcesManager.getInstance();
    protected Engine engine=resourceManager.engine;
    protected VertexBufferObjectManager vbom=resourceManager.vbom;
    protected Camera camera=resourceManager.camera;

    //Players and enemies
    private HeroManager heroManager= HeroManager.getInstance();

    public GameWorld(){
        // Runs on the shared singleton each time a GameWorld is built.
        heroManager.Init();
    }
    @Override
    public void onUpdate(float pSecondsElapsed) {

    }

    public HeroManager getHeroManager() {
        return heroManager;
    }

    @Override
    public void reset() {

    }
}
