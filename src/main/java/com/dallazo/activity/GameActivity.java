/*
 * Hosts an AndEngine game whose transparent GL surface sits over a live camera preview, with a
 * banner ad pinned to the bottom. onCreateEngineOptions sizes a SmoothCamera to the display and
 * asks for an 8-bit RGBA config, onCreateEngine caps the frame rate, and onSetContentView then
 * stacks preview, render surface and ad in one FrameLayout, using the engine that already exists.
 * Resources go to ResourcesManager, SceneManager supplies a splash scene, and a short timer
 * replaces it with the startup scene. Pause and resume save or load preferences, pause or resume
 * the ad and switch the accelerometer listener off or on.
 */
package com.dallazo.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.camera.CameraPreviewSurfaceView;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.ConfigChooserOptions;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener {
	// ===========================================================
	// Constants
	// ===========================================================

	public static  final String MYPREFS ="GAME_e"; //prefs name


	/**
	 * Instance copy of the build flag, read once when the activity is constructed.
	 */
	public boolean DEBUG=com.dallazo.activity.BuildConfig.DEBUG;
	public boolean mMotionStreaking=true;

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;


	/**
	 * Filled from the display's pixel size in onCreateEngineOptions; zero before that call.
	 */
	public float cameraWidth;
	public float cameraHeight;

	//---------
	public CameraPreviewSurfaceView mCameraPreviewSurfaceView;

	/**
	 * The {@link AdView} used in this create.
	 */
	public AdView adView;

	/**
	 * Your ad unit id. Replace with your actual ad unit id.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	private InterstitialAd interstitialAd;




	// ===========================================================
	// Fields
	// ===========================================================

	private SmoothCamera camera;

	//gravity for box2d objects
	public Vector2 gravity;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onSetContentView() {
		// FrameLayout draws children in the order they are added, so the preview ends up at the
		// back, the game surface in the middle and the ad on top.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER);

		// Owned by this activity: paused and resumed with the game, destroyed with the activity.
		adView = new AdView(this);
		// FULL_BANNER has a fixed ad size, while the layout params below stretch the view across
		// the width.
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);

		// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest.Builder().build());

		// Transparent so the game stays visible around the ad content.
		adView.setBackgroundColor(Color.TRANSPARENT);


		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Red, green, blue and alpha at 4 bits each, 16-bit depth, no stencil; the alpha channel
		// together with the TRANSLUCENT format lets cleared pixels show the camera preview
		// beneath.
		mRenderSurfaceView.setEGLConfigChooser(4, 4, 4, 4, 16, 0);
		mRenderSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// From here the engine renders into this surface, calling back into this activity.
		mRenderSurfaceView.setRenderer(this.mEngine, this);

		//Camera
		mCameraPreviewSurfaceView = new CameraPreviewSurfaceView(this, getEngine().getEngineOptions().getResolutionPolicy());
		// Added first, so it is the bottom layer and fills the layout.
		frameLayout.addView(mCameraPreviewSurfaceView, frameLayoutLayoutParams);

		// Places the GL surface above the other SurfaceView; without it the order of the two
		// surfaces is not defined and the preview could hide the game.
		mRenderSurfaceView.setZOrderMediaOverlay(true);
		// The cast is needed because the FrameLayout.LayoutParams copy constructor takes
		// MarginLayoutParams.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);


		// Added last, so the banner draws above both surfaces.
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Limits engine updates to 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		//Starting game options
		Display display = getWindowManager().getDefaultDisplay();

		// the camera takes the size of the display
		cameraWidth = display.getWidth();
		// Width and height follow the current orientation, e.g. a 1280x720 landscape screen gives
		// a 1280x720 camera.
		cameraHeight = display.getHeight();



		// Camera moves at most 10 units per second on each axis and changes zoom by at most 1.0
		// per second, so moves ease in instead of jumping.
		camera = new SmoothCamera(0, 0,
				cameraWidth,
				cameraHeight,
				10,
				10,
				1.0f);
		// The camera matches the display exactly, so the ratio policy fills the screen without
		// letterboxing.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		//Graphics set to especially make the background transparent
		final ConfigChooserOptions configChooserOptions=engineOptions.getRenderOptions().getConfigChooserOptions();
		// Eight bits per colour plus the alpha below are needed for a transparent background.
		configChooserOptions.setRequestedRedSize(8);

		configChooserOptions.setRequestedGreenSize(8);
		configChooserOptions.setRequestedBlueSize(8);

		configChooserOptions.setRequestedMultiSampling(true);

		configChooserOptions.setRequestedAlphaSize(8);
		configChooserOptions.setRequestedDepthSize(16);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		if(MultiTouch.isSupported(this)) {
			MultiTouch.isSupportedDistinct(this);
		}

		return engineOptions;
	}

		// Initialization for game resources
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		/* Initialize the ResourceManager. */
		ResourcesManager.prepareManager(mEngine, this, camera,
				this, getVertexBufferObjectManager());
		// Must be called, or the engine never moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// The callback is passed on, so SceneManager decides when the engine gets the first scene.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// One-shot 0.1-second delay, so the splash is on screen before the startup scene is built.
		TimerHandler t = new TimerHandler(0.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							TimerHandler pTimerHandler) {
						// Removes the handler from the engine's update list so it is not kept
						// after firing.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// leave the splash scene for the startup scene
						SceneManager.getInstance().createStartupScene();
					}
				});

		mEngine.registerUpdateHandler(t);

		// Reported at once; the splash is showing while the timer counts down.
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	public void savePreferences(){
	}
	@Override
	protected void onDestroy() {
		// Ad released before the base class tears down the engine.
		adView.destroy();
		super.onDestroy();
		// Only once the game has loaded: preferences are saved, then the process ends, so every
		// static field and singleton starts fresh on the next launch.
		if (this.isGameLoaded()) {
			savePreferences();
			System.exit(0);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void onResumeGame(){

		super.onResumeGame();
		loadPreferences();
		adView.resume();
		// Registers this activity so onAccelerationChanged receives sensor data while the game
		// runs.
		this.enableAccelerationSensor(this);
	}
	public void onPauseGame(){
		super.onPauseGame();
		savePreferences();
		adView.pause();
		// Stops sensor updates while the game is paused; onResumeGame turns them back on.
		this.disableAccelerationSensor();

	}


	public void loadPreferences(){
	}

	public void showBannerAds(){
		// View changes must run on the UI thread, while this may be called from the game thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	public void hideBannerAds(){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// INVISIBLE hides the banner but keeps its layout space, unlike GONE.
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back saves preferences and lets the current scene handle the key; both branches return
		// false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {	
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		    return false;
		    } 
		return false;
		
		} 


	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// Reads the accelerometer's x and y into the gravity field.
		gravity = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
}
