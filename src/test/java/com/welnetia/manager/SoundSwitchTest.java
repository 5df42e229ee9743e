/*
 * Checks that SFXManager's mute state comes from the "soundswitch" flag in the "GAME" preferences
 * and is written back there. Played sounds are seen through the "Sound" log tag, one entry for
 * each sound that actually plays. The flag is true when sound is on, the opposite of muted. The
 * test ends by saving a best score through GameData.
 */
package com.welnetia.manager;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.dallazo.activity.GameActivity;
import com.welnetia.GameInput;
import com.welnetia.base.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// the sound switch and best score stored in GameData's preferences
@RunWith(RobolectricTestRunner.class)
public class SoundSwitchTest {
	@Test
	public void soundSwitchIsStoredAndHonoured() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME", 0);
		prefs.edit().putBoolean("soundswitch", false).commit();
		Robolectric.buildActivity(GameActivity.class).setup();
		// Lets the activity's startup work on the main looper run, so that the managers exist
		// before they are checked.
		GameInput.idle(200);

		// the first SFXManager reads the stored switch: muted, play calls silent
		assertTrue(SFXManager.isSoundMuted());
		SFXManager.playClick(1, 1);
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());

		// The toggle returns the new muted state, false here, and stores the switch as true.
		assertFalse(SFXManager.toggleSoundMuted());
		assertTrue(prefs.getBoolean("soundswitch", false));
		SFXManager.playsGunshotSound(1, 1);
		assertEquals("play sfx/gunshot.ogg", ShadowLog.getLogsForTag("Sound").get(0).msg);
		// A new SFXManager reads the stored flag, which shows that the toggle was saved and not
		// only held in memory.
		assertFalse(new SFXManager().mSoundsMuted);

		SFXManager.setSoundMuted(true);
		// setSoundMuted(true) stores false, the opposite value.
		assertFalse(prefs.getBoolean("soundswitch", true));
		assertTrue(new SFXManager().mSoundsMuted);
		ShadowLog.clear();
		SFXManager.playsZoomSound(1, 1);
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());

		// bestscore is set on the shared instance; saveBestScore only writes the field's current
		// value.
		GameData.getInstance().bestscore = 42;
		GameData.getInstance().saveBestScore();
		assertEquals(42, prefs.getInt("bestscore", 0));
	}
}
