/*
 * Exercises the shooting screen with real graphics, a fake accelerometer and stubbed media.
 * Shaking loads a round, and firing saves a picture and opens ResultActivity. Pausing releases the
 * sensor listener and the ring mute, and resuming restores them. ResultActivity draws a hole over
 * the saved picture, a weak shake loads nothing, and the gun reloads. The bullet count lives in
 * the dallazo preferences, and start can seed it before the screen opens.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayActivityTest {
	private final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private ShadowSensorManager sensors;
	private SharedPreferences sp;

	@Before
	public void setUp() {
		sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensors.addSensor(accel);
		// Every media player gets 100 ms of media and no preparation delay, so the sounds the
		// screen prepares and plays don't fail.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	// with no count given, the screen is the first to open the preferences
	private PlayActivity start(int bullets) {
		// A count of 0 writes nothing, so the key stays absent and the screen falls back to its
		// default.
		if (bullets > 0) RuntimeEnvironment.getApplication().getSharedPreferences("dallazo", 0).edit().putInt("bulletCount", bullets).commit();
		PlayActivity a = Robolectric.buildActivity(PlayActivity.class).setup().get();
		sp = a.getSharedPreferences("dallazo", 0);
		return a;
	}

	private void shake(PlayActivity a, float v) throws InterruptedException {
		// Sends at most six readings, and stops as soon as the screen unregisters its listener
		// after loading a round.
		for (int i = 0; i < 6 && sensors.hasListener(a.mySensorEventListener); i++) {
			Thread.sleep(110); // the listener times readings by the wall clock
			// The signs alternate, for example 20, -20, 20, so each reading swings by 2v from the
			// last on all three axes. A v of 0.5 gives a swing of only 1.
			float s = i % 2 == 0 ? v : -v;
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {s, s, s}).build());
		}
	}

	private int icons(PlayActivity a) {
		return ((ViewGroup) a.findViewById(R.id.leftLayout)).getChildCount();
	}

	@Test
	public void shakeLoadsRoundAndFireSavesPicture() throws Exception {
		// built for Android 7 or later, where a world-readable preferences file is refused
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		PlayActivity a = start(0);
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.camera_preview)).getChildCount());
		assertEquals(10, icons(a));
		shake(a, 20);
		assertEquals(View.VISIBLE, a.findViewById(R.id.bullethead).getVisibility());
		// Loading a round stores a count of 10, cuts the icons to nine, and removes the shaking
		// listener.
		assertEquals(10, sp.getInt("bulletCount", 0));
		assertEquals(9, icons(a));
		assertFalse(sensors.hasListener(a.mySensorEventListener));

		a.findViewById(R.id.button).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		// the round is spent: a second tap takes no second picture
		a.findViewById(R.id.button).performClick();
		// The toast that asks for a shake shows that no round is loaded.
		assertEquals("请左右摇动手机，将子弹上膛！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// The saved file exists and sits in the dallazo folder on external storage.
		File f = (File) next.getSerializableExtra("file");
		assertTrue(f.isFile());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "dallazo"), f.getParentFile());
		assertTrue(next.hasExtra("deltaX") && next.hasExtra("deltaY"));
		// The hole passed on is one of the three hole drawables.
		assertTrue(Arrays.asList(R.drawable.hole, R.drawable.hole1, R.drawable.hole2).contains(next.getIntExtra("currentHole", 0)));
		assertEquals(View.GONE, a.findViewById(R.id.bullethead).getVisibility());
		assertTrue(a.isFinishing());
	}

	/**
	 * Shadow that makes every Camera.open(int) throw, the way a busy camera would.
	 */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		@Implementation
		protected static Camera open(int id) {
			throw new RuntimeException("camera in use");
		}
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void withoutCameraFireTakesNoPicture() throws Exception {
		PlayActivity a = start(0);
		shake(a, 20);
		a.findViewById(R.id.button).performClick();
		// Firing without a camera still spends the round, but it starts no activity and leaves the
		// screen open.
		assertEquals(View.GONE, a.findViewById(R.id.bullethead).getVisibility());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}

	@Test
	public void pauseReleasesShakingAndSoundsResumeRestoresThem() throws Exception {
		ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class).setup();
		PlayActivity a = c.get();
		AudioManager audio = a.getSystemService(AudioManager.class);
		c.pause();
		assertFalse(sensors.hasListener(a.mySensorEventListener));
		// The ring stream is unmuted on pause and muted again on resume.
		assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));
		List<ShadowMediaPlayer> made = new ArrayList<>();
		// The listener is set after the screen is created, so made holds only the players built
		// from resume onward. The second one is expected to have started on the shake.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
		c.resume();
		assertTrue(sensors.hasListener(a.mySensorEventListener));
		assertTrue(audio.isStreamMute(AudioManager.STREAM_RING));
		shake(a, 20);
		assertEquals(ShadowMediaPlayer.State.STARTED, made.get(1).getState()); // the deploy sound
		// a loaded round needs no shaking after a resume
		c.pause().resume();
		// With a round already loaded, resuming does not register the shaking listener again.
		assertFalse(sensors.hasListener(a.mySensorEventListener));
	}

	@Test
	public void resultDrawsHoleOverSavedPicture() throws Exception {
		PlayActivity a = start(0);
		shake(a, 20);
		a.findViewById(R.id.button).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		// the camera shadow hands over no bytes: store a red picture as a camera would
		Bitmap pic = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		pic.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream((File) next.getSerializableExtra("file"))) {
			pic.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// the hole overlay can't draw here (no canvas), so place the hole as it would have
		next.putExtra("deltaX", 100f).putExtra("deltaY", 50f);
		ResultActivity r = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
		ImageView v = (ImageView) ((ViewGroup) r.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
		// The point (32, 36) lies left of the hole's x of 100, so only the picture shows there,
		// stretched to fill the screen. The 32x32 file decodes at sample size 1, because 32
		// divided by the screen width is 0.
		assertEquals(Color.RED, shown.getPixel(32, 36));
		assertNotEquals(Color.RED, shown.getPixel(120, 82)); // hole-local (20, 32): inside each of the three holes
	}

	@Test
	public void weakShakeLoadsNothingAndFullClipIsNotReloaded() throws Exception {
		PlayActivity a = start(0);
		shake(a, 0.5f);
		assertEquals(View.GONE, a.findViewById(R.id.bullethead).getVisibility());
		// Swings of 1 load no round, so the listener stays registered.
		assertTrue(sensors.hasListener(a.mySensorEventListener));
		a.findViewById(R.id.button).performClick();
		assertEquals("请左右摇动手机，将子弹上膛！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.gun).performClick();
		// Tapping the gun with a full clip writes no count, so the key stays absent.
		assertFalse(sp.contains("bulletCount"));
	}

	@Test
	public void lastBulletIsNotLoadedButGunReloadsToEleven() throws Exception {
		PlayActivity a = start(1);
		// A stored count of 1 shows no icons.
		assertEquals(0, icons(a));
		shake(a, 20);
		// Shaking with only one bullet left loads nothing and leaves the count at 1.
		assertEquals(View.GONE, a.findViewById(R.id.bullethead).getVisibility());
		assertEquals(1, sp.getInt("bulletCount", 0));
		a.findViewById(R.id.gun).performClick();
		// The gun resets the count to 11 and brings the icons back to ten.
		assertEquals(11, sp.getInt("bulletCount", 0));
		assertEquals(10, icons(a));
	}
}
