/*
 * Checks the startup scene's exit panel, which ADboard moves in and out, then SpritePool and
 * ShakeSprite on the scope scene. The exit button and the back key switch the panel and the ad
 * banner, and the ad tile starts a market view intent. Private sprites are read by reflection, and
 * each animation is given 1.1 s of idle before its positions are checked.
 */
package com.welnetia.tiledmap;

import static com.welnetia.GameInput.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dallazo.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.StartupScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// exit panel on the startup scene, SpritePool and ShakeSprite
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ExitPanelTest {
	private GameActivity a;

	@Test
	public void exitPanelTogglesAndHelpersWork() throws Exception {
		a = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(200);
		StartupScene st = (StartupScene) SceneManager.getInstance().getCurrentScene();
		ADboard board = field(st, "mADboard");
		Sprite bk = field(board, "menuBKSprite"), panel = field(board, "menuBoardSprite");
		float w = ResourcesManager.CAMERA_WIDTH, h = ResourcesManager.CAMERA_HEIGHT;

		// exit button: backdrop over the screen, board and ad bar slide in
		tap(a, st.exitbutton);
		idle(1100);
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(w / 2, bk.getX(), 0);
		assertEquals(h / 2, bk.getY(), 0);
		// The backdrop is centred and scaled beyond the camera, so it covers the whole screen.
		assertTrue(bk.getWidth() * bk.getScaleX() > w && bk.getHeight() * bk.getScaleY() > h);
		// The board sits against the right edge, 50 px below the top.
		assertEquals(w - panel.getWidth() / 2, panel.getX(), 0.01);
		assertEquals(h - 50, board.getY(), 0.01);
		// the button that quits shows the "yes" image
		Sprite yes = field(board, "menuYesSprite");
		BitmapFactory.Options image = new BitmapFactory.Options();
		image.inJustDecodeBounds = true;
		// Decoding bounds only reads the image's size, which the sprite's size must equal.
		BitmapFactory.decodeStream(a.getAssets().open("ads/menuyes.png"), null, image);
		assertEquals(image.outWidth, yes.getWidth(), 0);
		assertEquals(image.outHeight, yes.getHeight(), 0);

		// back key hides it all and the banner
		back(a);
		idle(1100);
		assertFalse(ADboard.isexitmenushowed);
		// Hidden places: backdrop at x -1000, board past the right edge, and the panel's y at
		// -400.
		assertEquals(-1000, bk.getX(), 0);
		assertTrue(panel.getX() - panel.getWidth() / 2 >= w);
		assertEquals(-400, board.getY(), 0);
		assertEquals(View.INVISIBLE, a.adView.getVisibility());

		// back again shows it with the banner
		back(a);
		idle(1100);
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(View.VISIBLE, a.adView.getVisibility());

		// the ad opens the market page of its game
		tap(a, (Entity) board.getChildByIndex(0));
		Intent i = shadowOf(a).getNextStartedActivity();
		int index = field(board, "index");
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// index counts from 1 and picks one of six package suffixes.
		assertEquals("market://details?id=com.example.game" + new String[] { "one", "two", "three", "four", "five", "six" }[index - 1], i.getDataString());
		back(a);

		// SpritePool and ShakeSprite on the scope scene
		tap(a, st.playbutton);
		MainMenuScene m = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		SpritePool pool = new SpritePool(ResourcesManager.getInstance().mBulletRegion, a, m);
		int n = m.getChildCount();
		// The first obtain adds a new child to the scene at the given place.
		Sprite s = pool.ObtainSprite(100, 50);
		assertSame(m, s.getParent());
		assertEquals(n + 1, m.getChildCount());
		assertTrue(s.isVisible());
		assertEquals(100, s.getX(), 0);
		assertEquals(50, s.getY(), 0);
		// Recycling hides the sprite, stops its updates and parks it at (0, 700).
		pool.recyclePoolItem(s);
		assertFalse(s.isVisible());
		assertTrue(s.isIgnoreUpdate());
		assertEquals(0, s.getX(), 0);
		assertEquals(700, s.getY(), 0);
		// The next obtain gives back the same sprite without adding a child, shown again and
		// updating.
		assertSame(s, pool.ObtainSprite(30, 40));
		assertEquals(n + 1, m.getChildCount());
		assertTrue(s.isVisible() && !s.isIgnoreUpdate());
		assertEquals(30, s.getX(), 0);
		assertEquals(40, s.getY(), 0);

		ShakeSprite gun = m.mGun;
		float x = gun.getX(), y = gun.getY();
		// A 0.5 s shake of strength 5 moves the gun within 35 px of its start after 100 ms and
		// returns it exactly to its start by 600 ms.
		gun.shake(0.5f, 5);
		idle(100);
		assertTrue(gun.getX() != x || gun.getY() != y);
		assertEquals(x, gun.getX(), 5 * 7);
		idle(500);
		assertEquals(x, gun.getX(), 0);
		assertEquals(y, gun.getY(), 0);
	}
}
