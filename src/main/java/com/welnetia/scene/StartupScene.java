/*
 * Builds the opening screen: a scaled background, a play button that moves on to the menu scene,
 * and an exit button that toggles the exit board held in the heads-up display. createScene
 * initialises GameData first, then the background and buttons, and finally the HUD with its
 * ADboard. The exit button and the back key both call the same show method on that board, so it
 * must be in place before any touch or key event arrives.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class StartupScene extends BaseScene implements IOnSceneTouchListener
{    

    /**
     * Background scale. It is overwritten in createBackground and read only there.
     */
    private float mscale=1;
    public Sprite playbutton, exitbutton; 
    private ADboard mADboard;
    private HUD hud;
    @Override
    public void createScene()
    {    
    	// Runs first because the ADboard built in createHUD reads GameData's scale while it lays
    	// out its sprites.
    	GameData.getInstance().init( ResourcesManager.getInstance().context);
    	createBackground();
    	playbutton = new Sprite(0, 0,  ResourcesManager.getInstance().mMenuPlayButtonRegion, vbom)
		{
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
		    	// Acts only on release, and returns true for every event, so the press is consumed
		    	// even when nothing happens.
		    	if (pSceneTouchEvent.isActionUp() )
		    	{
		    		SceneManager.getInstance().createMenuScene();
		    	}
		    	return true;
		    	
		    };
	   	 };
	   	// Buttons sit 150 units either side of the screen centre, with play on the right and exit
	   	// on the left.
	   	playbutton.setPosition(ResourcesManager.CAMERA_WIDTH/2+150, ResourcesManager.CAMERA_HEIGHT/2);
        playbutton.setZIndex(9);
    	registerTouchArea(playbutton);
    	attachChild(playbutton);
    	
    	exitbutton = new Sprite(0, 0,  ResourcesManager.getInstance().mMenuExitButtonRegion, vbom)
		{
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
		    	if (pSceneTouchEvent.isActionUp() )
		    	{
		    		// Toggles the exit board: the first release opens it and the next one closes
		    		// it.
		    		mADboard.show();
		    	}
		    	return true;
		    	
		    };
	   	 };
	   	exitbutton.setPosition(ResourcesManager.CAMERA_WIDTH/2-150, ResourcesManager.CAMERA_HEIGHT/2);
		exitbutton.setZIndex(9);
        registerTouchArea(exitbutton);
        attachChild(exitbutton);
		// Called last, so mADboard is still null until this point; any earlier call to show on the
		// board would fail.
		createHUD();
    }    
    private void createHUD()
	{
		 hud = new HUD();
		 // CREATE ADBOARD OBJECT
		 mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		 // Centred horizontally, with its centre half a height below zero, which puts the whole
		 // 128-unit strip just under the bottom edge. For example, the centre y is -64, so its top
		 // edge is at 0.
		 mADboard.setPosition(ResourcesManager.CAMERA_WIDTH * .5f, (-mADboard.getHeight() * .5f));
		 mADboard.init(hud); 
		         
		 hud.attachChild(mADboard);
		 
		 ResourcesManager.getInstance().camera.setHUD(hud);
	}
    @Override 
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent)
    {
        // Returns false so plain scene touches are not handled; the buttons react through their
        // registered touch areas instead.
        return false;
    }
    
    @Override
    public void onBackKeyPressed()
    {
    	// Behaves exactly like the exit button, so pressing back repeatedly opens and closes the
    	// exit board.
    	mADboard.show();
    }
    
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }
    
    @Override
    public void disposeScene()
    {
    	// Children, modifiers, handlers and touch areas are removed before dispose, so nothing
    	// keeps calling into the scene once it is released.
    	detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();	
		
		dispose();
		System.gc();
    }
    private void createBackground()
	{
		// The background is scaled by the camera width plus 100, divided by 800.
		mscale=(resourcesManager.CAMERA_WIDTH+100 )/800;
		Sprite bk= new Sprite(resourcesManager.CAMERA_WIDTH/2, resourcesManager.CAMERA_HEIGHT/2, resourcesManager.menu_background_region, vbom);
			attachChild(bk);
			bk.setScale(mscale);
	}
	
}
