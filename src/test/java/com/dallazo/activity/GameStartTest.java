/*
 * Starts GameActivity in landscape with a fake accelerometer and follows one launch from start to
 * finish. It checks the engine camera and the resources manager sized from the display, the three
 * stacked views, the splash scene, the switch to the startup scene, the exit panel parked off
 * screen on the HUD, and gravity taken from a sensor reading. The assertions run in launch order,
 * because each stage depends on the one before it.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnetia.GameInput;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.SplashScene;
import com.welnetia.scene.StartupScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

// start, tilt
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameStartTest {
	@Test
	public void startShowsSplashThenStartupSceneAndFollowsTilt() {
		SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		// The sensor has to be added before the activity is built, so that resuming the activity
		// has an accelerometer to register with.
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		ResourcesManager rm = ResourcesManager.getInstance();

		// engine options and resources from the display size
		Display d = a.getWindowManager().getDefaultDisplay();
		Camera camera = a.getEngine().getCamera();
		// A delta of 0 requires the camera to match the display size exactly, and CAMERA_WIDTH has
		// to agree with it too.
		assertEquals(d.getWidth(), camera.getWidth(), 0);
		assertEquals(d.getHeight(), camera.getHeight(), 0);
		assertEquals(d.getWidth(), ResourcesManager.CAMERA_WIDTH, 0);
		assertSame(a.getEngine(), rm.engine);
		assertSame(camera, rm.camera);
		assertSame(a, rm.activity);

		// preview below, render view above, banner on top at the bottom
		ViewGroup content = a.findViewById(android.R.id.content);
		FrameLayout frame = (FrameLayout) content.getChildAt(0);
		assertEquals(3, frame.getChildCount());
		assertSame(a.mCameraPreviewSurfaceView, frame.getChildAt(0));
		// While the activity runs, the preview camera is open and has not been released.
		assertFalse(shadowOf(a.mCameraPreviewSurfaceView.getHardCamera()).isReleased());
		assertTrue(frame.getChildAt(1) instanceof RenderSurfaceView);
		assertSame(a.adView, frame.getChildAt(2));
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) a.adView.getLayoutParams()).gravity);

		// splash first: splash.png fitting 256x256, centred
		Scene splash = SceneManager.getInstance().getCurrentScene();
		assertTrue(splash instanceof SplashScene);
		assertSame(splash, a.getEngine().getScene());
		Sprite s = (Sprite) splash.getChildByIndex(0);
		assertSame(rm.splash_region, s.getTextureRegion());
		// Only an upper bound is checked, because the sprite's size comes from a texture region
		// that fits splash.png within 256x256.
		assertTrue(s.getWidth() <= 256 && s.getHeight() <= 256);
		assertEquals(camera.getCenterX(), s.getX(), 0);

		// 0.1 s later: the startup scene, the splash disposed once
		GameInput.idle(150);
		StartupScene st = (StartupScene) SceneManager.getInstance().getCurrentScene();
		assertSame(st, a.getEngine().getScene());
		assertTrue(splash.isDisposed());
		// Disposing of the splash scene also clears the resources manager's splash region.
		assertNull(rm.splash_region);
		GameInput.idle(1000);
		assertSame(st, SceneManager.getInstance().getCurrentScene());

		float w = camera.getWidth(), h = camera.getHeight();
		Sprite bk = (Sprite) st.getChildByIndex(0);
		assertSame(rm.menu_background_region, bk.getTextureRegion());
		assertEquals(w / 2, bk.getX(), 0);
		// Play sits 150 px right of centre and exit 150 px left of it, both at mid height. On an
		// 800x480 camera that puts play at x 550, exit at x 250, and both at y 240.
		assertEquals(w / 2 + 150, st.playbutton.getX(), 0);
		assertEquals(w / 2 - 150, st.exitbutton.getX(), 0);
		assertEquals(h / 2, st.playbutton.getY(), 0);
		assertEquals(h / 2, st.exitbutton.getY(), 0);
		// exit panel (backdrop, board, ad bar) parked off screen
		Scene hud = camera.getHUD();
		assertEquals(3, hud.getChildCount());
		for (int i = 0; i < 3; i++) {
			Entity e = hud.getChildByIndex(i);
			float hw = e.getWidth() * e.getScaleX() / 2, hh = e.getHeight() * e.getScaleY() / 2;
			// Each entity's half extents include its scale, so a 200-wide entity at scale 1 has hw
			// 100. The entity must lie wholly past one edge of the screen, and exactly touching
			// that edge counts as off screen.
			assertTrue("on screen: " + e, e.getX() + hw <= 0 || e.getX() - hw >= w || e.getY() + hh <= 0 || e.getY() - hh >= h);
		}

		// the accelerometer is listened to from resume; a reading sets gravity
		assertEquals(1, shadowOf(sm).getListeners().size());
		// The reading reaches gravity unchanged: x is 1.5 and y is -2. The z value is not checked.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] { 1.5f, -2f, 9.8f }).build());
		assertEquals(1.5f, a.gravity.x, 0);
		assertEquals(-2f, a.gravity.y, 0);
	}
}
