package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Plain options panel over the paused level scene; touching it hides it again.
 */
public class OptionsLayer extends ManagedLayer
{
	/**
	 * One shared instance, so its panel and listener are built once and reused.
	 */
	private static final OptionsLayer INSTANCE = new OptionsLayer();

	public static OptionsLayer getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onShowManagedLayer()
	{
		// The panel is built on the first show, once the resources manager holds the engine objects.
		if (getChildCount() == 0)
		{
			// Centred on the camera and covering 60% of each side, as entities are placed by their
			// centre.
			final Rectangle panel = new Rectangle(ResourcesManager.CAMERA_WIDTH * .5f, ResourcesManager.CAMERA_HEIGHT * .5f,
					ResourcesManager.CAMERA_WIDTH * .6f, ResourcesManager.CAMERA_HEIGHT * .6f, ResourcesManager.getInstance().vbom);
			panel.setColor(0, 0, 0, .7f);
			attachChild(panel);
			setOnSceneTouchListener(new IOnSceneTouchListener()
			{
				@Override
				public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
				{
					// Hides on release only, so down and move don't close it; returning true marks
					// every touch as handled.
					if (pSceneTouchEvent.isActionUp())
					{
						SceneManager.getInstance().hideLayer();
					}
					return true;
				}
			});
		}
	}
}
