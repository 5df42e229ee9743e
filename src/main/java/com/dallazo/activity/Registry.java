/*
 * Static fields that give all code access to the current scene, world, background manager, storage
 * connector and achievements; each stays null until assigned.
 */
package com.dallazo.activity;

import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.scene.GameScene;

/**
 * Static registry class that saves important game objects.
 */
public final class Registry {
	public static GameScene sGameScene;

	public static GameWorld sGameWorld;
	public static BackgroundManager sBackgroundManager;
	public static PlayerStorageConnector sPlayerStorageConnector;
	public static PlayerAchievements sPlayerAchievements;
}
