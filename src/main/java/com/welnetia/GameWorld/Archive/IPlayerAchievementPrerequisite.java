package com.welnetia.GameWorld.Archive;

/**
 * A condition an achievement needs before it unlocks.
 */
public interface IPlayerAchievementPrerequisite {
	/**
	 * Answers from what the storage connector holds at the time of the call.
	 */
	public boolean isMet(final PlayerStorageConnector pPlayerStorageConnector);
}
