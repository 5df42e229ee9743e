// Stand-in for AndEngine's Camera.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(float x, float y, float w, float h) {
		mXMin = x;
		mYMin = y;
		mWidth = w;
		mHeight = h;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mXMin + mWidth * .5f; }
	public float getCenterY() { return mYMin + mHeight * .5f; }

	public void setCenter(float centerX, float centerY) {
		mXMin = centerX - mWidth * .5f;
		mYMin = centerY - mHeight * .5f;
	}

	public void setChaseEntity(Entity entity) { mChaseEntity = entity; }
	public boolean hasHUD() { return mHUD != null; }
	public HUD getHUD() { return mHUD; }

	public void setHUD(HUD hud) {
		mHUD = hud;
		if (hud != null) {
			hud.setCamera(this);
		}
	}

	public void onUpdate(float sec) {
		if (mHUD != null) {
			mHUD.onUpdate(sec);
		}
		if (mChaseEntity != null) {
			float[] center = mChaseEntity.convertLocalCoordinatesToSceneCoordinates(mChaseEntity.getWidth() * .5f, mChaseEntity.getHeight() * .5f);
			setCenter(center[0], center[1]);
		}
	}
}
