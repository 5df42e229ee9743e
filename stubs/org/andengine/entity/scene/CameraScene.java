// Stand-in for AndEngine's CameraScene.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * Touch events reach this scene in scene coordinates here, while AndEngine's CameraScene converts
 * them to camera coordinates first.
 */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public Camera getCamera() { return mCamera; }

	public void setCamera(Camera camera) { mCamera = camera; }
}
