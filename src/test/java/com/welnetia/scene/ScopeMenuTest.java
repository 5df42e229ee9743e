/*
 * Checks the scope scene's menu in landscape. The helper choose opens the menu through the HUD
 * exit button, taps one choice, and confirms that the menu closed again. The choices change the
 * camera's colour effect and flash, the filter rectangle's place and colour, and the tree's
 * visibility, and one starts a share chooser. Fields are read by reflection through
 * GameInput.field, so a renamed field fails here at run time, not at compile time.
 */
package com.welnetia.scene;

import static com.welnetia.GameInput.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.dallazo.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// the scope menu, each choice closing it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScopeMenuTest {
	/**
	 * Field names of every sprite shown while the menu is open; choose expects all of them visible
	 * and then all hidden.
	 */
	private static final String[] MENU = { "menuBKSprite", "sharebutton", "lightButton", "normalButton", "treebutton", "greenButton", "hotButton" };
	private GameActivity a;
	private MainMenuScene m;

	@Test
	public void menuChoicesApplyAndClose() throws Exception {
		a = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// Tapping play on the startup scene makes the MainMenuScene that holds the menu.
		tap(a, ((StartupScene) SceneManager.getInstance().getCurrentScene()).playbutton);
		m = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		Camera cam = a.mCameraPreviewSurfaceView.getHardCamera();
		Entity tree = field(m, "mTreeSprite"), filter = field(m, "mFilteRectangle");
		float w = ResourcesManager.CAMERA_WIDTH, h = ResourcesManager.CAMERA_HEIGHT;

		// Each choice below runs against the state left by the choice before it.
		choose("treebutton");
		assertTrue(tree.isVisible());

		// Green sets the mono effect, centres the filter on the camera, and hides the tree shown
		// by the previous choice.
		choose("greenButton");
		assertEquals(Camera.Parameters.EFFECT_MONO, cam.getParameters().getColorEffect());
		assertEquals(w / 2, filter.getX(), 0);
		assertEquals(h / 2, filter.getY(), 0);
		assertFalse(tree.isVisible());

		// Hot sets the negative effect and tints the filter with 128 of 255 in each channel.
		choose("hotButton");
		assertEquals(Camera.Parameters.EFFECT_NEGATIVE, cam.getParameters().getColorEffect());
		assertEquals(128 / 255f, filter.getColor().getRed(), 1e-6);
		assertEquals(128 / 255f, filter.getColor().getGreen(), 1e-6);
		assertEquals(128 / 255f, filter.getColor().getBlue(), 1e-6);

		// Normal clears the effect and parks the filter off screen at x -5000.
		choose("normalButton");
		assertEquals(Camera.Parameters.EFFECT_NONE, cam.getParameters().getColorEffect());
		assertEquals(-5000, filter.getX(), 0);
		assertFalse(tree.isVisible());

		AnimatedSprite light = field(m, "lightButton");
		// The light button switches the torch each time. Its sprite shows tile 0 while the torch
		// is on and tile 1 while it is off.
		choose("lightButton");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
		assertEquals(0, light.getCurrentTileIndex());
		choose("lightButton");
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());
		assertEquals(1, light.getCurrentTileIndex());

		// Share starts a chooser that wraps a plain-text SEND intent; the text ends with the store
		// details link for this package.
		choose("sharebutton");
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));

		// taps where the hidden buttons lie change nothing
		for (String name : MENU) {
			tap(a, (Entity) field(m, name));
		}
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());
		assertEquals(Camera.Parameters.EFFECT_NONE, cam.getParameters().getColorEffect());
		assertEquals(-5000, filter.getX(), 0);
		assertFalse(tree.isVisible());
	}

	// opens the menu with the HUD exit button, picks a choice, checks the menu closed again
	private void choose(String button) throws Exception {
		// The exit button doubles as the menu opener; while the menu is open it is hidden and the
		// ad banner is shown.
		Entity exit = field(m, "exitbutton");
		tap(a, exit);
		for (String name : MENU) {
			assertTrue(name, ((Entity) field(m, name)).isVisible());
		}
		assertFalse(exit.isVisible());
		assertEquals(View.VISIBLE, a.adView.getVisibility());
		tap(a, (Entity) field(m, button));
		for (String name : MENU) {
			assertFalse(name, ((Entity) field(m, name)).isVisible());
		}
		assertTrue(exit.isVisible());
		assertEquals(View.INVISIBLE, a.adView.getVisibility());
	}
}
