// Stand-in for AndEngine's BaseGameActivity: runs the game interface with the activity's life cycle.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;
	private SensorEventListener mAccelerationListener;

	// Creation steps run in order, each inside the previous step's callback.
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		mEngine = onCreateEngine(onCreateEngineOptions());
		if (mEngine.getEngineOptions().isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		onSetContentView();
		// All steps run synchronously inside onCreate; AndEngine starts them once the GL surface
		// has been created.
		step(() -> onCreateResources(() -> step(() -> onCreateScene(scene -> {
			mEngine.setScene(scene);
			step(() -> onPopulateScene(scene, () -> mGameLoaded = true));
		}))));
	}

	private interface Step {
		void run() throws IOException;
	}

	private static void step(Step step) {
		try {
			step.run();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	protected abstract void onSetContentView();

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	public Engine onCreateEngine(EngineOptions options) { return new Engine(options); }

	protected void onResume() {
		super.onResume();
		if (mGameLoaded) {
			onResumeGame();
		}
	}

	protected void onPause() {
		super.onPause();
		if (mGameLoaded) {
			onPauseGame();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
	}

	public void onResumeGame() { mEngine.start(); }

	public void onPauseGame() { mEngine.stop(); }

	public boolean isGameLoaded() { return mGameLoaded; }
	public Engine getEngine() { return mEngine; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }

	public boolean enableAccelerationSensor(IAccelerationListener listener) {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		disableAccelerationSensor();
		mAccelerationListener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent event) {
				// Forwards every reading, even while the engine is stopped; AndEngine's Engine
				// forwards them only while it runs.
				listener.onAccelerationChanged(new AccelerationData(event.values[0], event.values[1], event.values[2]));
			}

			// Accuracy changes are dropped here; AndEngine passes them on to
			// onAccelerationAccuracyChanged.
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		return sensorManager.registerListener(mAccelerationListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (mAccelerationListener == null) {
			return false;
		}
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationListener);
		mAccelerationListener = null;
		return true;
	}
}
