// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers in turn, passing on leftover time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... modifiers) { this(null, modifiers); }

	/**
	 * An empty list finishes at once; AndEngine's constructor throws.
	 */
	public SequenceEntityModifier(IEntityModifierListener listener, IEntityModifier... modifiers) {
		super(listener);
		mModifiers = modifiers;
	}

	protected float onManagedUpdate(float sec, IEntity item) {
		float used = 0;
		while (mIndex < mModifiers.length) {
			used += mModifiers[mIndex].onUpdate(sec - used, item);
			if (!mModifiers[mIndex].isFinished()) {
				break;
			}
			mIndex++;
		}
		mFinished = mIndex == mModifiers.length;
		return used;
	}

	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
