package com.welnetia.GameWorld.Archive;

/**
 * The player statistics kept in storage, by their stored names.
 */
public enum PlayerStatisticTypes {
	MONEY_HIGHEST_("money_highest"),
	KILL_HIGHEST_("kill_highest");

	/**
	 * The preferences key the statistic is stored under; renaming it loses stored values.
	 */
	public final String mName;

	PlayerStatisticTypes(final String pName) {
		mName = pName;
	}
}
