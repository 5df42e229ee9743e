/*
 * Surface view that shows a camera's live preview. The constructor applies a stored picture size
 * to the camera, the preview starts when the surface is created, and it stops when the surface is
 * destroyed. A null camera is allowed at every step and leaves the view blank.
 */
package com.dallazo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览; uses the picture size chosen in SettingActivity when one is stored.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private Camera mCamera;

	public CameraPreview(Context context, Camera camera) {
		super(context);
		mCamera = camera;
		getHolder().addCallback(this);
		SharedPreferences sp = context.getSharedPreferences("dallazo", Context.MODE_PRIVATE);
		int width = sp.getInt("width", 0);
		int height = sp.getInt("height", 0);
		// A missing key reads as 0, so the picture size is set only when both a width and a height
		// were stored.
		if (camera != null && width != 0 && height != 0) {
			Camera.Parameters params = camera.getParameters();
			params.setPictureSize(width, height);
			camera.setParameters(params);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera == null) {
			return;
		}
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
