// Stand-in for AndEngine's ParallelEntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	/**
	 * Empty list finishes at once; AndEngine's throws.
	 */
	public ParallelEntityModifier(IEntityModifier... modifiers) {
		super(null);
		mModifiers = modifiers;
	}

	protected float onManagedUpdate(float sec, IEntity item) {
		float used = 0;
		mFinished = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(sec, item));
			mFinished &= modifier.isFinished();
		}
		return used;
	}

	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
