package com.welnetia.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.util.debug.Debug;

/**
 * The back camera's preview, sized by the engine's resolution policy so it lines up with the
 * render view above it.
 */
public class CameraPreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IResolutionPolicy.Callback {
	private final IResolutionPolicy mResolutionPolicy;
	private Camera mCamera;

	/**
	 * Camera.open() gives the first back-facing camera, or null when there is none, which
	 * getHardCamera then returns.
	 */
	public CameraPreviewSurfaceView(final Context pContext, final IResolutionPolicy pResolutionPolicy) {
		super(pContext);
		mResolutionPolicy = pResolutionPolicy;
		// Opened here so the scope scene can read the camera parameters before the surface exists.
		mCamera = Camera.open();
		getHolder().addCallback(this);
	}

	public Camera getHardCamera() {
		return mCamera;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		// The policy reports back through onResolutionChanged, which sets the measured size
		// onMeasure must end with.
		mResolutionPolicy.onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	@Override
	public void onResolutionChanged(final int pWidth, final int pHeight) {
		setMeasuredDimension(pWidth, pHeight);
	}

	@Override
	public void surfaceCreated(final SurfaceHolder pHolder) {
		if (mCamera == null) {
			// Reopened after surfaceDestroyed released it.
			mCamera = Camera.open();
		}
		try {
			mCamera.setPreviewDisplay(pHolder);
			mCamera.startPreview();
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder pHolder) {
		// Stop before release; nulled so the next surfaceCreated opens it again and getHardCamera
		// returns null meanwhile.
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}
}
