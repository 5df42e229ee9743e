/*
 * Checks the help screen's first-run flag in the dallazo preferences. With no flag stored, a hint
 * toast appears, and a tap clears the flag, finishes the screen and opens the play screen. With
 * the flag already cleared, there is no hint and taps do nothing.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
	@Test
	public void firstRunHintThenTapOpensPlay() {
		// built for Android 7 or later, where a world-readable preferences file is refused when
		// first opened (here by the screen)
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals("点击屏幕进入狙击世界", ShadowToast.getTextOfLatestToast());
		h.findViewById(R.id.mainLayout).performClick();
		assertFalse(h.getSharedPreferences("dallazo", 0).getBoolean("isHelp", true));
		assertTrue(h.isFinishing());
		Intent next = shadowOf(h).getNextStartedActivity();
		// Each media player is given 100 ms of media and no preparation delay before PlayActivity
		// builds its sounds, so preparing them succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		PlayActivity p = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
		// Ten bullet icons appear when no bullet count is stored, the same as in PlayActivityTest.
		assertEquals(10, ((ViewGroup) p.findViewById(R.id.leftLayout)).getChildCount());
	}

	@Test
	public void clearedFlagMeansNoHintAndTapsIgnored() {
		// The flag is written before the screen opens, so the screen reads false from the start.
		RuntimeEnvironment.getApplication().getSharedPreferences("dallazo", 0).edit().putBoolean("isHelp", false).commit();
		HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals(0, ShadowToast.shownToastCount());
		h.findViewById(R.id.mainLayout).performClick();
		assertNull(shadowOf(h).getNextStartedActivity());
		assertFalse(h.isFinishing());
	}
}
