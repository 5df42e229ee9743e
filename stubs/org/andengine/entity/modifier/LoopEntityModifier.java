// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier loopCount times (-1: forever).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final int mLoopCount;
	private final ILoopEntityModifierListener mLoopListener;
	private final IEntityModifier mModifier;
	private int mLoop;

	public LoopEntityModifier(IEntityModifierListener listener, int loopCount, ILoopEntityModifierListener loopListener, IEntityModifier modifier) {
		super(listener);
		mLoopCount = loopCount;
		mLoopListener = loopListener;
		mModifier = modifier;
	}

	protected float onManagedUpdate(float sec, IEntity item) {
		float used = 0, step = 1;
		while (step > 0 && !mFinished) {
			used += step = mModifier.onUpdate(sec - used, item);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			if (mLoopListener != null) {
				mLoopListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			mFinished = mLoopCount >= 0 && mLoop >= mLoopCount;
			mModifier.reset();
		}
		return used;
	}

	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}

	/**
	 * Only onLoopFinished exists here, while AndEngine's loop listener also has onLoopStarted.
	 */
	public interface ILoopEntityModifierListener {
		void onLoopFinished(LoopEntityModifier modifier, int loop, int loopCount);
	}
}
