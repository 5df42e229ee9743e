// Stand-in for AndEngine's SmoothCamera: moves to its target centre at its max velocity.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	/**
	 * Ignores maxZoomChange, so there is no zoom here, unlike AndEngine's SmoothCamera, which is a
	 * ZoomCamera.
	 */
	public SmoothCamera(float x, float y, float w, float h, float maxVelocityX, float maxVelocityY, float maxZoomChange) {
		super(x, y, w, h);
		mMaxVelocityX = maxVelocityX;
		mMaxVelocityY = maxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	public void setCenter(float centerX, float centerY) {
		mTargetCenterX = centerX;
		mTargetCenterY = centerY;
	}

	public void onUpdate(float sec) {
		super.onUpdate(sec);
		float maxX = mMaxVelocityX * sec, maxY = mMaxVelocityY * sec;
		super.setCenter(getCenterX() + Math.max(-maxX, Math.min(maxX, mTargetCenterX - getCenterX())),
				getCenterY() + Math.max(-maxY, Math.min(maxY, mTargetCenterY - getCenterY())));
	}
}
