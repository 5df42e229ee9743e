/*
 * Drives the scope scene in landscape through reload, firing, zoom and the back key. A simulated
 * camera with max zoom 40 is used. Sounds are read from the "Sound" log by sounds, which also
 * clears the log, so each check sees only what played since the last one. Bodies are picked out of
 * the scene's physics world by their "type" user data. As in the other scene tests, every timed
 * effect is reached with idle.
 */
package com.welnetia.scene;

import static com.welnetia.GameInput.*;
import static org.junit.Assert.*;

import android.hardware.Camera;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.dallazo.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// play, reload and fire, zoom, back key on the scope scene
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScopeSceneTest {
	private GameActivity a;
	private MainMenuScene m;

	@Test
	public void playReloadFireAndZoom() throws Exception {
		a = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(200);
		Camera cam = a.mCameraPreviewSurfaceView.getHardCamera();
		// The zoom steps below are a quarter of this maximum.
		cam.getParameters().set("max-zoom", 40);
		float w = ResourcesManager.CAMERA_WIDTH, h = ResourcesManager.CAMERA_HEIGHT;

		// Clears earlier log entries, so the first sounds() call returns only the reload sound.
		ShadowLog.clear();
		// play builds the scope scene, hides the banner, starts the reload
		tap(a, ((StartupScene) SceneManager.getInstance().getCurrentScene()).playbutton);
		m = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		assertSame(m, a.getEngine().getScene());
		assertEquals(View.INVISIBLE, a.adView.getVisibility());
		assertEquals(List.of("cock"), sounds());
		List<Sprite> bullets = field(m, "mBullets");
		// After the 2.6 s reload, the five bullets line up at x equal to half their width. Their y
		// is the gun's scale times 152 - 32i: 152s for the first, down to 24s for the fifth.
		idle(2600);
		float s = m.mGun.getScaleX();
		for (int i = 0; i < 5; i++) {
			assertEquals(bullets.get(i).getWidth() / 2, bullets.get(i).getX(), 0.01);
			assertEquals(s * (152 - 32 * i), bullets.get(i).getY(), 0.01);
		}

		// a shot in the left quarter
		tap(a, 40, 60);
		assertEquals(List.of("gunshot"), sounds());
		// A fired bullet is parked at x -1000; the next bullet stays in place.
		assertEquals(-1000, bullets.get(0).getX(), 0);
		assertEquals(bullets.get(1).getWidth() / 2, bullets.get(1).getX(), 0.01);
		// The shell is the only body without user data, so bodies(null) finds it.
		Body shell = bodies(null).get(0);
		assertEquals(BodyType.DynamicBody, shell.getType());
		idle(100);
		// Shortly after the shot the gun has recoiled above the screen's middle.
		assertTrue(m.mGun.getY() > h / 2);
		assertEquals(w / 2, ((Sprite) field(m, "mBulletfly")).getX(), 0.01);
		idle(1000);
		assertTrue(m.SmokeParticleSystem.isParticlesSpawnEnabled());
		assertEquals(w / 2, m.Smokeppe.getCenterX(), 0);
		assertEquals(h / 2, m.Smokeppe.getCenterY(), 0);
		// Six debris bodies move away from the screen centre. In metres that centre is w/2/32 =
		// w/64 and h/64, so a positive dot product means outward.
		List<Body> debris = bodies("bodyobject");
		assertEquals(6, debris.size());
		for (Body b : debris) {
			Vector2 out = b.getPosition().cpy().sub(w / 64, h / 64);
			assertTrue(b.getLinearVelocity().dot(out) > 0);
		}
		idle(1000);
		// About 2.1 s after the shot the shell settles as a static body and its sound plays.
		assertEquals(BodyType.StaticBody, shell.getType());
		assertEquals(List.of("shell"), sounds());
		idle(2000);
		// The debris is gone 4.1 s after the shot.
		assertTrue(bodies("bodyobject").isEmpty());

		// the fifth shot empties the magazine, the next tap reloads
		for (int i = 0; i < 4; i++) {
			tap(a, 40, 60);
			idle(50);
		}
		assertEquals(List.of("gunshot", "gunshot", "gunshot", "gunshot"), sounds());
		bullets.forEach(b -> assertEquals(-1000, b.getX(), 0));
		// A tap with an empty magazine reloads instead of firing.
		tap(a, 40, 60);
		assertEquals(List.of("cock"), sounds());
		idle(2600);
		// Clears the reload sound, so the zoom checks start with an empty log.
		sounds();

		// at most four steps in, a quarter of the maximum each, the dial turning
		Entity up = field(m, "zoomupRectangle"), down = field(m, "zoomdownRectangle");
		// Zoom starts at 1 and moves 10 per step, stopping at 40 going up and at 1 going down.
		// Taps 5 and 10 go past a limit, so they change nothing and play no sound.
		int[] zooms = { 11, 21, 31, 40, 40, 30, 20, 10, 1, 1 };
		for (int i = 0; i < 10; i++) {
			tap(a, i < 5 ? up : down);
			idle(1100);
			boolean moves = i != 4 && i != 9;
			assertEquals(moves ? List.of("zoom") : List.of(), sounds());
			assertEquals(zooms[i], cam.getParameters().getZoom());
			// The dial turns -22.5° for each step up, capped at four. On the way down, i = 5 gives
			// 8 - 5 = 3 steps (-67.5°), and the dial is back at 0 from i = 8.
			assertEquals(-22.5f * (i < 5 ? Math.min(i + 1, 4) : 8 - Math.min(i, 8)), m.mZoom.getRotation(), 0.01);
		}

		// back key toggles the exit panel and the banner here too
		back(a);
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(View.VISIBLE, a.adView.getVisibility());
		back(a);
		assertFalse(ADboard.isexitmenushowed);
		assertEquals(View.INVISIBLE, a.adView.getVisibility());

		// a camera without zoom stays at its maximum of 0 through a step in and out
		cam.getParameters().set("max-zoom", 0);
		SceneManager.getInstance().createMenuFromToothScene(a.getEngine());
		m = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		tap(a, (Entity) field(m, "zoomupRectangle"));
		tap(a, (Entity) field(m, "zoomdownRectangle"));
		assertEquals(0, cam.getParameters().getZoom());
	}

	// sound names played since the last call
	private static List<String> sounds() {
		// Cuts the path and the ".ogg" extension off each message, so "play sfx/gunshot.ogg"
		// becomes "gunshot".
		List<String> r = new ArrayList<>();
		ShadowLog.getLogsForTag("Sound").forEach(l -> r.add(l.msg.replaceAll(".*/|\\.ogg", "")));
		ShadowLog.clear();
		return r;
	}

	private List<Body> bodies(String type) {
		List<Body> r = new ArrayList<>();
		for (Iterator<Body> it = m.mPhysicsWorld.getBodies(); it.hasNext();) {
			Body b = it.next();
			Object data = b.getUserData();
			// A null type selects bodies with no user data. Any other type needs a Map whose
			// "type" entry equals it.
			if (type == null ? data == null : data instanceof Map && type.equals(((Map<?, ?>) data).get("type"))) {
				r.add(b);
			}
		}
		return r;
	}
}
