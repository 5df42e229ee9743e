// Stand-in for AndEngine's BaseModifier: eases (linear without an ease) a value over its duration; tells its listener when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private final float mDuration, mFrom, mTo;
	private final IEaseFunction mEase;
	private float mElapsed;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(IEntityModifierListener listener) { this(0, 0, 0, listener, null); }

	protected EntityModifier(float dur, float from, float to, IEntityModifierListener listener, IEaseFunction ease) {
		mDuration = dur;
		mFrom = from;
		mTo = to;
		mListener = listener;
		mEase = ease;
	}

	public final float onUpdate(float sec, IEntity item) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted && mListener != null) {
			mListener.onModifierStarted(this, item);
		}
		mStarted = true;
		float used = onManagedUpdate(sec, item);
		if (mFinished && mListener != null) {
			mListener.onModifierFinished(this, item);
		}
		return used;
	}

	// Sets mFinished when done; returns the seconds used.
	protected float onManagedUpdate(float sec, IEntity item) {
		float rest = mDuration - mElapsed;
		mFinished = sec >= rest;
		mElapsed = mFinished ? mDuration : mElapsed + sec;
		float p = mFinished ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
		onSetValue(item, p, mFrom + (mTo - mFrom) * p);
		return Math.min(sec, rest);
	}

	protected void onSetValue(IEntity item, float percentage, float value) { }

	public boolean isFinished() { return mFinished; }

	public void reset() {
		mStarted = mFinished = false;
		mElapsed = 0;
	}
}
