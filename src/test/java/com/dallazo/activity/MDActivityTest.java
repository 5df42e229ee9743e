/*
 * Follows MDActivity.start through to the MyActivity it launches. The intent carries the type, and
 * the screen has a white layout whose first child gives back the passed string. share sends a
 * chooser, and back finishes the screen.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.dallazo.activity.f.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MDActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void adScreenShowsAdAndSharesAndBackCloses() {
		// The screen is started from the application context, so the launch is read from the
		// application's shadow rather than from an activity's.
		MDActivity.start(app, 1, "ad");
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getIntExtra("type", 0));
		MyActivity m = Robolectric.buildActivity(MyActivity.class, i).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());
		assertEquals("ad", ((b) layout.getChildAt(0)).c().b());

		m.share("t", "c");
		Intent share = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT. Its text extra carries the
		// content argument, not the title.
		assertEquals("c", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		m.onBackPressed();
		// The finish may be posted to the main looper, so the looper is drained before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(m.isFinishing());
	}
}
