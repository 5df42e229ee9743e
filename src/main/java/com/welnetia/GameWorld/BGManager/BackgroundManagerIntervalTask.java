package com.welnetia.GameWorld.BGManager;

/**
 * A task that falls due each time its interval, in seconds, has passed.
 */
public abstract class BackgroundManagerIntervalTask
{
	private final float mInterval;
	private float mSecondsElapsed;

	public BackgroundManagerIntervalTask(final float pInterval)
	{
		this.mInterval = pInterval;
	}

	void onUpdate(final float pSecondsElapsed)
	{
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mInterval)
		{
			// Gets the whole time collected, at least mInterval; the count restarts at 0, so
			// interval 1 with 0.6 s steps falls due at 1.2 and 2.4.
			onTaskDue(mSecondsElapsed);
			mSecondsElapsed = 0;
		}
	}

	public abstract void onTaskDue(final float pSecondsElapsed);
}
