package com.welnetia.GameWorld.Archive;

import com.dallazo.activity.Registry;

import java.util.HashSet;
import java.util.Set;

/**
 * The player's unlocked achievements, kept in step with the storage through
 * Registry.sPlayerStorageConnector.
 */
public class PlayerAchievements {
	private final Set<String> mUnlockedTitles = new HashSet<String>();

	/**
	 * Reads the stored titles, then unlocks each achievement whose prerequisites are all met.
	 */
	public void sync() {
		// Registry.sPlayerStorageConnector must be set before sync or save.
		final PlayerStorageConnector storage = Registry.sPlayerStorageConnector;
		// Titles are only ever added, so one stays unlocked even if its prerequisites later fail.
		mUnlockedTitles.addAll(storage.getUnlockedAchievementTitles());

		for (final PlayerAchievementTypes type : PlayerAchievementTypes.values()) {
			boolean met = true;
			for (final IPlayerAchievementPrerequisite prerequisite : type.mPlayerAchievementPrerequisites) {
				// met starts true, so a type with no prerequisites unlocks at once; after the
				// first false one && skips the rest.
				met = met && prerequisite.isMet(storage);
			}
			if (met) {
				mUnlockedTitles.add(type.mTitle);
			}
		}
	}

	/**
	 * Writes the whole set; without a sync first, stored titles not yet read are overwritten.
	 */
	public void save() {
		Registry.sPlayerStorageConnector.setUnlockedAchievementTitles(mUnlockedTitles);
	}
}
