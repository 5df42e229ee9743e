// Stand-in for AndEngine's Engine: ticks on a main-looper Handler while started.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVbom = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::onTick;
	protected long mFrameMillis = 16;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions options) {
		mOptions = options;
		mCamera = options.getCamera();
	}

	public EngineOptions getEngineOptions() { return mOptions; }
	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene scene) { mScene = scene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
	public void registerUpdateHandler(IUpdateHandler handler) { mHandlers.add(handler); }
	public void unregisterUpdateHandler(IUpdateHandler handler) { mHandlers.remove(handler); }
	// runs at the start of the next tick
	public void runOnUpdateThread(Runnable runnable) { mRunnables.add(runnable); }

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	// A tick: the runOnUpdateThread queue, update handlers, the scene, the camera (and its HUD).
	private void onTick() {
		long now = SystemClock.uptimeMillis();
		float sec = (now - mLastTick) / 1000f;
		mLastTick = now;
		// AndEngine ticks on its own update thread, without pause unless its frame rate is
		// limited; this stub posts each tick to the main looper mFrameMillis after the previous
		// one, so ticks happen only while that looper runs.
		mHandler.postDelayed(mTick, mFrameMillis);
		ArrayList<Runnable> runnables = new ArrayList<>(mRunnables);
		mRunnables.clear();
		runnables.forEach(Runnable::run);
		for (IUpdateHandler handler : new ArrayList<>(mHandlers)) {
			if (mHandlers.contains(handler)) {
				handler.onUpdate(sec);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(sec);
		}
		mCamera.onUpdate(sec);
	}

	// View pixels (y down) to camera coordinates (y up); the HUD gets the touch first, then the scene (offset by the camera position).
	public boolean onTouch(View view, MotionEvent event) {
		if (!mRunning) {
			return false;
		}
		int i = event.getActionIndex(), action = event.getActionMasked();
		action = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
		float w = mCamera.getWidth(), h = mCamera.getHeight(), vw = view.getWidth(), vh = view.getHeight();
		if (vw == 0 || vh == 0) {
			vw = w;
			vh = h;
		}
		TouchEvent touch = new TouchEvent(event.getX(i) * w / vw, h - event.getY(i) * h / vh, action);
		if (!(mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(touch)) && mScene != null) {
			touch.offset(mCamera.getXMin(), mCamera.getYMin());
			mScene.onSceneTouchEvent(touch);
		}
		return true;
	}
}
