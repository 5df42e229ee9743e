package com.welnetia.GameWorld.BGManager;

import com.dallazo.activity.Registry;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Runs its tasks off the UI thread, on the level scene's update loop, once started; they end with
 * that scene.
 */
public class BackgroundManager implements IUpdateHandler
{
	private final ArrayList<BackgroundManagerIntervalTask> mTasks = new ArrayList<BackgroundManagerIntervalTask>();

	public void addTask(final BackgroundManagerIntervalTask pTask)
	{
		// Don't add from inside onTaskDue: the for-each in onUpdate would throw
		// ConcurrentModificationException.
		mTasks.add(pTask);
	}

	public void start()
	{
		// Registry.sGameScene must be set first; each task then ticks once per update of that
		// scene.
		Registry.sGameScene.registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		for (final BackgroundManagerIntervalTask task : mTasks)
		{
			task.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset()
	{
	}
}
