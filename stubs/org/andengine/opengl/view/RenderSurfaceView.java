// Stand-in for AndEngine's RenderSurfaceView: a plain SurfaceView (no GL); touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.andengine.engine.Engine;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class RenderSurfaceView extends SurfaceView implements IResolutionPolicy.Callback {
	private Engine mEngine;
	private IRendererListener mRendererListener;
	private int[] mEGLConfig;

	public RenderSurfaceView(Context context) { super(context); }

	public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
		mEGLConfig = new int[] { redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize };
	}

	/**
	 * Only stores both; no GL thread or renderer is started, unlike AndEngine's
	 * GLSurfaceView-based view.
	 */
	public void setRenderer(Engine engine, IRendererListener rendererListener) {
		mEngine = engine;
		mRendererListener = rendererListener;
	}

	protected void onMeasure(int wSpec, int hSpec) { mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, wSpec, hSpec); }

	public void onResolutionChanged(int w, int h) { setMeasuredDimension(w, h); }

	public boolean onTouchEvent(MotionEvent event) { return mEngine.onTouch(this, event); }
}
