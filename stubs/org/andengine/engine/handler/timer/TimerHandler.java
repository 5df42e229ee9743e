// Stand-in for AndEngine's TimerHandler: calls back when its time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mTriggered;

	public TimerHandler(float seconds, ITimerCallback callback) { this(seconds, false, callback); }

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		mSeconds = seconds;
		mAutoReset = autoReset;
		mCallback = callback;
	}

	public void onUpdate(float sec) {
		if (mAutoReset) {
			mElapsed += sec;
			while (mElapsed >= mSeconds && mSeconds > 0) {
				mElapsed -= mSeconds;
				mCallback.onTimePassed(this);
			}
		} else if (!mTriggered) {
			mElapsed += sec;
			if (mElapsed >= mSeconds) {
				mTriggered = true;
				mCallback.onTimePassed(this);
			}
		}
	}

	public void reset() {
		mTriggered = false;
		mElapsed = 0;
	}
}
