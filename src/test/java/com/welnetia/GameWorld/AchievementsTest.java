/*
 * Covers the achievement tables, saving unlocked titles, and the background manager's interval
 * timing. Stored highs are written to the activity's preferences before a PlayerAchievements syncs
 * against them and saves. An interval task is then driven with chosen frame times.
 */
package com.welnetia.GameWorld;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.dallazo.activity.GameActivity;
import com.dallazo.activity.Registry;
import com.welnetia.GameWorld.Archive.PlayerAchievementTypes;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	@Test
	public void achievements() {
		// Unknown titles give 0 points and a null description instead of failing.
		assertEquals(10, PlayerAchievementTypes.getAchievementGamePointsByTitle("Kill 30"));
		assertEquals(0, PlayerAchievementTypes.getAchievementGamePointsByTitle("Kill 31"));
		assertEquals("Kill 30 Monsters", PlayerAchievementTypes.getAchievementDescriptionByTitle("Kill 30"));
		assertNull(PlayerAchievementTypes.getAchievementDescriptionByTitle("Kill 31"));

		GameActivity a = Robolectric.buildActivity(GameActivity.class).get();
		SharedPreferences p = a.getSharedPreferences(GameActivity.MYPREFS, 0);
		// money at the 155 prerequisite, kills one below the 5 one; a title unlocked earlier
		p.edit().putInt("money_highest", 155).putInt("kill_highest", 4)
				.putStringSet("unlockedAchievements", new HashSet<>(Arrays.asList("Kill 100"))).commit();
		// PlayerAchievements reaches storage through this static slot, so it has to be set before
		// sync.
		Registry.sPlayerStorageConnector = new PlayerStorageConnector(a);
		PlayerAchievements pa = new PlayerAchievements();
		// sync unlocks by the stored highs. Money 155 meets both the 105 and 155 money titles,
		// kills of 4 miss "Kill 5", and the earlier "Kill 100" stays in the set that save writes
		// back.
		pa.sync();
		pa.save();
		assertEquals(new HashSet<>(Arrays.asList("Kill 100", "Earn 105", "Earn 155")), p.getStringSet("unlockedAchievements", null));
	}

	@Test
	public void intervalTask() {
		final int[] due = { 0 };
		BackgroundManager m = new BackgroundManager();
		m.addTask(new BackgroundManagerIntervalTask(2f) {
			@Override
			public void onTaskDue(float pSecondsElapsed) { due[0]++; }
		});
		// Time builds up across updates: 1.5 s is short of the 2 s interval, and the next 0.5 s
		// reaches it.
		m.onUpdate(1.5f);
		assertEquals(0, due[0]);
		m.onUpdate(.5f);
		assertEquals(1, due[0]);
		// After firing, the count starts again, so another 1.5 s is not enough and a further 0.5 s
		// is needed.
		m.onUpdate(1.5f);
		assertEquals(1, due[0]);
		m.onUpdate(.5f);
		assertEquals(2, due[0]);
	}
}
