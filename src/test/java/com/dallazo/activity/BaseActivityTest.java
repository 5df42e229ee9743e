/*
 * Robolectric test that opens SettingActivity, pauses it, and reads the log lines written under
 * one tag. It expects a resume entry somewhere in the log and a pause entry last.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	@Test
	public void screenReportsResumeAndPause() {
		ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
		c.pause();
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("MobclickAgent")) msgs.add(i.msg);
		assertTrue(msgs.toString(), msgs.contains("onResume SettingActivity"));
		// The pause entry has to be the newest one, so nothing else may be logged under that tag
		// after onPause.
		assertEquals("onPause SettingActivity", msgs.get(msgs.size() - 1));
	}
}
