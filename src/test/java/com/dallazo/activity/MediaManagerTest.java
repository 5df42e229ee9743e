/*
 * Checks two MediaManager entry points. The exit dialog's negative button only dismisses the
 * dialog, and its positive button finishes the activity. startAd schedules an alarm about one
 * second ahead, and firing that alarm opens MyActivity with the requested type.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void exitDialogAndAlarmReachAdScreen() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		MediaManager.showExitDialog(a, 0, "id", "key");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Button handlers and dismissal run through the main looper, so it is idled before the
		// state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		// The first dialog was dismissed, so a new one is shown in order to press its positive
		// button.
		MediaManager.showExitDialog(a, 0, "id", "key");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());

		long now = System.currentTimeMillis();
		MediaManager.startAd(app, MediaManager.CENTER_TOP, "id", "key");
		ShadowAlarmManager am = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
		// The trigger time must be at least one second after the time read before the call, and at
		// most one second after the current time. This pins the delay at about 1000 ms, with slack
		// only for how long the call takes to run.
		assertTrue(alarm.triggerAtTime >= now + 1000 && alarm.triggerAtTime <= System.currentTimeMillis() + 1000);
		am.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(MediaManager.CENTER_TOP, i.getIntExtra("type", -1));
	}
}
