/*
 * Scene that holds a single sprite, the splash image, placed at the centre of the camera. The back
 * key does nothing while this scene is shown.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash image centred on the camera, shown while the startup scene waits.
 */
public class SplashScene extends BaseScene
{
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(ResourcesManager.CAMERA_WIDTH * .5f, ResourcesManager.CAMERA_HEIGHT * .5f, resourcesManager.splash_region, vbom);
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
		// Releases the sprite first, and only then does the scene detach and dispose of itself.
		// GameStartTest checks that the scene reports itself disposed.
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
