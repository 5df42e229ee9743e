package com.welnetia.scene;

import org.andengine.entity.scene.background.Background;

/**
 * Background whose layers follow a parallax value in both axes, here the camera centre.
 */
public class ParallaxBackground2d extends Background
{
	private float mParallaxValueX;
	private float mParallaxValueY;

	/**
	 * Only stores the values; both are 0 until the first call.
	 */
	public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY)
	{
		this.mParallaxValueX = pParallaxValueX;
		this.mParallaxValueY = pParallaxValueY;
	}
}
