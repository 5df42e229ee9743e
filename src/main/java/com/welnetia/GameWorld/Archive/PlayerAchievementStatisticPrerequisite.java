package com.welnetia.GameWorld.Archive;

/**
 * Met once the stored statistic of the given name has reached the given value.
 */
public class PlayerAchievementStatisticPrerequisite implements IPlayerAchievementPrerequisite {
	private final String mStatisticName;
	private final int mValue;
	private final int mCategory;

	public PlayerAchievementStatisticPrerequisite(final String pStatisticName, final int pValue, final int pCategory) {
		mStatisticName = pStatisticName;
		mValue = pValue;
		mCategory = pCategory;
	}

	@Override
	public boolean isMet(final PlayerStorageConnector pPlayerStorageConnector) {
		// Reaching the value counts; a statistic never stored reads as 0, so it is met only when
		// the value is 0 or less.
		return pPlayerStorageConnector.getStatistic(mStatisticName) >= mValue;
	}
}
