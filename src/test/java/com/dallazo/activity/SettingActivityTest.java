/*
 * Checks that a picture size chosen in SettingActivity is kept and applied. Opening the resolution
 * row's dialog and picking an entry updates the row's text, and a CameraPreview built later on
 * camera 0 applies that size to the camera's parameters.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Build;
import android.widget.TextView;

import com.dallazo.util.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	@Test
	public void chosenPictureSizeIsStoredShownAndUsed() {
		// built for Android 7 or later, where a world-readable preferences file is refused
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TextView res = s.findViewById(R.id.resolution);
		// No size has been chosen yet, so the row shows zero by zero.
		assertEquals("0×0", res.getText().toString());
		res.performClick();
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The simulated camera offers three sizes; index 1 is the one picked below.
		assertEquals(3, d.getItems().length);
		assertEquals("640×480", d.getItems()[1].toString());
		d.clickOnItem(1);
		assertEquals("640×480", res.getText().toString());

		// A fresh camera and preview get 640×480 only from the stored choice, since nothing passes
		// the size to them directly.
		Camera c = Camera.open(0);
		new CameraPreview(s, c);
		assertEquals(640, c.getParameters().getPictureSize().width);
		assertEquals(480, c.getParameters().getPictureSize().height);
	}
}
