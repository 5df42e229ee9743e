package com.welnetia.base;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer SceneManager shows as the HUD's child scene, over the current scene.
 */
public abstract class ManagedLayer extends CameraScene
{
	public ManagedLayer()
	{
		// No background, so the scene underneath stays visible through the layer.
		setBackgroundEnabled(false);
	}

	public abstract void onShowManagedLayer();
}
