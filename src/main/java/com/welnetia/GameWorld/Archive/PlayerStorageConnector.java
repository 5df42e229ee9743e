/*
 * Wraps the game's shared preferences. Statistics are read as ints, with 0 for any missing name,
 * and the unlocked titles are kept as one string set under a fixed key.
 */
package com.welnetia.GameWorld.Archive;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallazo.activity.GameActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the player's statistics and unlocked achievement titles in the game's preferences file.
 */
public class PlayerStorageConnector {
	private static final String UNLOCKED_ACHIEVEMENTS = "unlockedAchievements";

	private final SharedPreferences mPreferences;

	public PlayerStorageConnector(final GameActivity pGameActivity) {
		mPreferences = pGameActivity.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE);
	}

	public int getStatistic(final String pName) {
		return mPreferences.getInt(pName, 0);
	}

	public Set<String> getUnlockedAchievementTitles() {
		return mPreferences.getStringSet(UNLOCKED_ACHIEVEMENTS, new HashSet<String>());
	}

	public void setUnlockedAchievementTitles(final Set<String> pTitles) {
		// A new copy is stored because a set passed to SharedPreferences must not be changed
		// afterwards. commit writes the change before it returns.
		mPreferences.edit().putStringSet(UNLOCKED_ACHIEVEMENTS, new HashSet<String>(pTitles)).commit();
	}
}
