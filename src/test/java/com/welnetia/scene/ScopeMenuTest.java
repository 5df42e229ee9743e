package com.welnetia.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallazo.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// G6: the scope menu, each choice closing it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScopeMenuTest {
	private static final String[] MENU = { "menuBKSprite", "sharebutton", "lightButton", "normalButton", "treebutton", "greenButton", "hotButton" };
	private GameActivity a;
	private MainMenuScene m;

	@Test
	public void menuChoicesApplyAndClose() throws Exception {
		a = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		tap(((StartupScene) SceneManager.getInstance().getCurrentScene()).playbutton);
		m = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		Camera cam = a.mCameraPreviewSurfaceView.getHardCamera();
		Entity tree = get("mTreeSprite"), filter = get("mFilteRectangle");
		float w = ResourcesManager.CAMERA_WIDTH, h = ResourcesManager.CAMERA_HEIGHT;

		choose("treebutton");
		assertTrue(tree.isVisible());

		choose("greenButton");
		assertEquals(Camera.Parameters.EFFECT_MONO, cam.getParameters().getColorEffect());
		assertEquals(w / 2, filter.getX(), 0);
		assertEquals(h / 2, filter.getY(), 0);
		assertFalse(tree.isVisible());

		choose("hotButton");
		assertEquals(Camera.Parameters.EFFECT_NEGATIVE, cam.getParameters().getColorEffect());
		assertEquals(128 / 255f, filter.getColor().getRed(), 1e-6);
		assertEquals(128 / 255f, filter.getColor().getGreen(), 1e-6);
		assertEquals(128 / 255f, filter.getColor().getBlue(), 1e-6);

		choose("normalButton");
		assertEquals(Camera.Parameters.EFFECT_NONE, cam.getParameters().getColorEffect());
		assertEquals(-5000, filter.getX(), 0);
		assertFalse(tree.isVisible());

		AnimatedSprite light = get("lightButton");
		choose("lightButton");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
		assertEquals(0, light.getCurrentTileIndex());
		choose("lightButton");
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());
		assertEquals(1, light.getCurrentTileIndex());

		choose("sharebutton");
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
	}

	// opens the menu with the HUD exit button, picks a choice, checks the menu closed again
	private void choose(String button) throws Exception {
		Entity exit = get("exitbutton");
		tap(exit);
		for (String name : MENU) {
			assertTrue(name, ((Entity) get(name)).isVisible());
		}
		assertFalse(exit.isVisible());
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		tap(get(button));
		for (String name : MENU) {
			assertFalse(name, ((Entity) get(name)).isVisible());
		}
		assertTrue(exit.isVisible());
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
	}

	// down and up on the render view at the entity's centre
	private void tap(Entity e) {
		float[] c = e.convertLocalCoordinatesToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		View v = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		float px = c[0] * v.getWidth() / a.cameraWidth, py = (a.cameraHeight - c[1]) * v.getHeight() / a.cameraHeight;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String name) throws Exception {
		Field f = MainMenuScene.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(m);
	}
}
