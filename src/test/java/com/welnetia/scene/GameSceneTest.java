/*
 * Runs a loaded level scene end to end on Robolectric. It checks the map layer, the hidden wall
 * bodies and the registry slots. It then pauses with the back key, resumes with a tap, waits for
 * the background manager to save achievements, and runs the archive banner and a toast. Finally it
 * resets the level and leaves for the menu. Time passes only through idle, so every position and
 * log check depends on how much main-looper time has passed since the step before.
 */
package com.welnetia.scene;

import static com.welnetia.GameInput.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.dallazo.activity.GameActivity;
import com.dallazo.activity.Registry;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	private GameActivity a;

	/**
	 * Copies the physics world's body iterator into a list, so it can be counted and indexed.
	 */
	private static ArrayList<Body> bodies(GameScene g) {
		ArrayList<Body> l = new ArrayList<>();
		for (Iterator<Body> i = g.mPhysicsWorld.getBodies(); i.hasNext();) l.add(i.next());
		return l;
	}

	@Test
	public void levelScene() {
		a = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(300);
		SharedPreferences p = a.getSharedPreferences(GameActivity.MYPREFS, 0);
		// Meets the 105 money prerequisite, so a later save must add "Earn 105".
		p.edit().putInt("money_highest", 105).commit();
		SceneManager sm = SceneManager.getInstance();
		sm.loadToothScene(a.getEngine());
		GameScene g = (GameScene) sm.getCurrentScene();
		assertSame(g, a.getEngine().getScene());
		assertSame(g, Registry.sGameScene);
		assertNotNull(Registry.sGameWorld);
		assertNotNull(Registry.sBackgroundManager);
		assertNotNull(Registry.sPlayerAchievements);
		assertNotNull(Registry.sPlayerStorageConnector);
		// Exactly one TMX layer is allowed among the scene's children, and it must sit at z-index
		// 8.
		int layers = 0;
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildByIndex(i) instanceof TMXLayer) {
				layers++;
				assertEquals(8, g.getChildByIndex(i).getZIndex());
			}
		assertEquals(1, layers);
		// two "wall" objects: hidden rectangles with static bodies; the "box" object gets none
		assertEquals(2, g.zeroLayer.getChildCount());
		ArrayList<Body> walls = bodies(g);
		assertEquals(2, walls.size());
		for (int i = 0; i < 2; i++) {
			Entity r = g.zeroLayer.getChildByIndex(i);
			assertTrue(r instanceof Rectangle);
			assertFalse(r.isVisible());
			Body b = walls.get(i);
			assertEquals(BodyType.StaticBody, b.getType());
			assertEquals("wall", ((HashMap<?, ?>) b.getUserData()).get("type"));
			// each body sits at a wall rectangle's centre (32 px a metre)
			float d = 9;
			// d starts at 9 and shrinks to the distance from the nearest body. Pixel positions are
			// divided by 32 to get metres, and the match must be within 1e-3.
			for (Body w : walls) d = Math.min(d, w.getPosition().dst(r.getX() / 32, r.getY() / 32));
			assertEquals(0, d, 1e-3f);
		}
		// Nothing is saved right after loading; the save comes later from the background manager.
		assertNull(p.getStringSet("unlockedAchievements", null));

		// the floor wall is the 256 px map's bottom row, flipped by the map height
		Entity floor = g.zeroLayer.getChildByIndex(0);
		assertEquals(160, floor.getX(), 0);
		assertEquals(16, floor.getY(), 0);

		// a dynamic box above the floor wall; the back key pauses the scene (and its physics)
		Body box = PhysicsFactory.createBoxBody(g.mPhysicsWorld, new Rectangle(floor.getX(), floor.getY() + 100, 20, 20, null), BodyType.DynamicBody, GameScene.OBJECT_FIXTURE_DEF);
		HashMap<String, String> ud = new HashMap<>();
		ud.put("type", "box");
		box.setUserData(ud);
		ShadowLog.clear();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(OptionsLayer.getInstance(), a.getEngine().getCamera().getHUD().getChildScene());
		assertTrue(g.hasChildScene());
		float y0 = box.getPosition().y;
		idle(1000);
		// The scene is paused, so the box must not move at all during a whole second.
		assertEquals(y0, box.getPosition().y, 0f);
		// A tap at the camera's centre closes the options layer and unpauses the scene.
		tap(a, ResourcesManager.CAMERA_WIDTH / 2, ResourcesManager.CAMERA_HEIGHT / 2);
		idle(50);
		assertFalse(sm.isLayerShown);
		assertNull(a.getEngine().getCamera().getHUD().getChildScene());
		assertFalse(g.hasChildScene());
		// The click sound is not logged right away; it appears only after the next second of
		// idling.
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
		idle(1100);
		assertTrue(box.getPosition().y < y0);
		assertEquals("play sfx/click.ogg", ShadowLog.getLogsForTag("Sound").get(0).msg);
		// saved by the background manager once the scene has run 2 s (the paused second not counted)
		idle(1000);
		assertTrue(p.getStringSet("unlockedAchievements", null).contains("Earn 105"));

		// The archive frame slides in from the left. After 250 ms it is between -200 and 140,
		// after 750 ms it rests at (140, 380), and 3 s later it has moved out to x 1000.
		g.showArchive(3, "Kill 5");
		idle(250);
		assertTrue(g.archiveFrame.getX() > -200 && g.archiveFrame.getX() < 140);
		idle(500);
		assertEquals(140, g.archiveFrame.getX(), 0f);
		assertEquals(380, g.archiveFrame.getY(), 0f);
		assertEquals(3, ((AnimatedSprite) g.archiveFrame.getChildByIndex(0)).getCurrentTileIndex());
		assertEquals("Kill 5", ((Text) g.archiveFrame.getChildByIndex(1)).getText());
		idle(3000);
		assertEquals(1000, g.archiveFrame.getX(), 0f);

		g.userNotifyShort("hi");
		idle(50);
		assertEquals("hi", ShadowToast.getTextOfLatestToast());

		// resetGame replaces the current scene. The old one is disposed and its world nulled, and
		// the new one builds the same two wall bodies again.
		g.resetGame();
		GameScene g2 = (GameScene) sm.getCurrentScene();
		assertNotSame(g, g2);
		assertTrue(g.isDisposed());
		assertNull(g.mPhysicsWorld);
		assertSame(g2, Registry.sGameScene);
		assertEquals(2, bodies(g2).size());
		idle(100);

		// Leaving the level makes a MainMenuScene both the manager's current scene and the
		// engine's scene.
		g2.exitGameScene();
		assertTrue(sm.getCurrentScene() instanceof MainMenuScene);
		assertSame(sm.getCurrentScene(), a.getEngine().getScene());
		idle(100);
	}
}
