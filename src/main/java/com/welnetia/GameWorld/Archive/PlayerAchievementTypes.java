/*
 * Each constant pairs a title, description, tile index and point value with prerequisites that
 * test a named player statistic against a threshold. The static lookups scan values() in
 * declaration order and return the first constant whose title matches exactly.
 */
package com.welnetia.GameWorld.Archive;

/**
 * Contains all possible player achievements one can do.
 */
public enum PlayerAchievementTypes {

	/**
	 * Arguments: title, description, tile index, then game points; every entry is worth 10 points
	 * and tile indexes step by 2, from 0 to 14.
	 */
	EARN_105("Earn 105", "Earn 105 money", 0,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.MONEY_HIGHEST_.mName, 105, 1)),
	EARN_155("Earn 155", "Earn 155 money", 2, 10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.MONEY_HIGHEST_.mName, 155, 1)),
	EARN_300("Earn 300", "Earn 300 money", 4, 10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.MONEY_HIGHEST_.mName, 300, 1)),

	KILL_5("Kill 5", "Kill 5 Monsters", 6,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.KILL_HIGHEST_.mName, 5, 2)),
	KILL_10("Kill 10", "Kill 10 Monsters", 8,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.KILL_HIGHEST_.mName, 10, 2)),
	KILL_30("Kill 30", "Kill 30 Monsters", 10,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.KILL_HIGHEST_.mName, 30, 2)),
	KILL_50("Kill 50", "Kill 50 Monsters", 12,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.KILL_HIGHEST_.mName, 50, 2)),
	KILL_100("Kill 100", "Kill 100 Monsters", 14,10, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.KILL_HIGHEST_.mName, 100, 2));

	public final String mTitle;
	public final String mDescription;
	public final int mGamePoints;
	public final int mTiledNumber;
	public final IPlayerAchievementPrerequisite[] mPlayerAchievementPrerequisites;

	/**
	 * Tile index is the third parameter and points the fourth; the varargs array is stored as
	 * passed.
	 */
	PlayerAchievementTypes(final String pTitle, final String pDescription, int tilednumber,final int pGamePoints, final IPlayerAchievementPrerequisite ... pPlayerAchievementPrerequisites) {
		mTitle = pTitle;
		mDescription = pDescription;
		mGamePoints = pGamePoints;
		mPlayerAchievementPrerequisites = pPlayerAchievementPrerequisites;
		mTiledNumber=tilednumber;
	}

	/**
	 * Falls back to 0 when no title matches, including null, e.g. "Kill 10" gives 10 and "Kill 7"
	 * gives 0.
	 */
	public static int getAchievementGamePointsByTitle(final String pTitle) {
		int gamePoints = 0;

		for (final PlayerAchievementTypes playerAchievementType : PlayerAchievementTypes.values()) {
			if (playerAchievementType.mTitle.equals(pTitle)) {
				gamePoints = playerAchievementType.mGamePoints;
				break;
			}
		}

		return gamePoints;
	}

	/**
	 * Returns null when no title matches, e.g. "Earn 155" gives "Earn 155 money".
	 */
	public static String getAchievementDescriptionByTitle(final String pTitle) {
		String description = null;

		for (final PlayerAchievementTypes playerAchievementType : PlayerAchievementTypes.values()) {
			if (playerAchievementType.mTitle.equals(pTitle)) {
				description = playerAchievementType.mDescription;
				break;
			}
		}

		return description;
	}

}
