// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mOrientation;
	private final IResolutionPolicy mPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {
		mFullscreen = fullscreen;
		mOrientation = orientation;
		mPolicy = policy;
		mCamera = camera;
	}

	public boolean isFullscreen() { return mFullscreen; }
	public IResolutionPolicy getResolutionPolicy() { return mPolicy; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public EngineOptions setWakeLockOptions(WakeLockOptions wakeLock) { mWakeLockOptions = wakeLock; return this; }
}
