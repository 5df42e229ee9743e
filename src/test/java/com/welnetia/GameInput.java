package com.welnetia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallazo.activity.GameActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;

/** What a player does to the running game: lets time pass, presses back, taps the render view. */
public final class GameInput {
	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void back(GameActivity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	// down and up on the render view at the entity's centre
	public static void tap(GameActivity a, Entity e) {
		float[] c = e.convertLocalCoordinatesToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		tap(a, c[0], c[1]);
	}

	// down and up on the render view at camera coordinates x, y
	public static void tap(GameActivity a, float x, float y) {
		View v = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		float px = x * v.getWidth() / a.cameraWidth, py = (a.cameraHeight - y) * v.getHeight() / a.cameraHeight;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
}
