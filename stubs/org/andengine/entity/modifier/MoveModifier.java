// Stand-in for AndEngine's MoveModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(float dur, float fromX, float fromY, float toX, float toY) { this(dur, fromX, fromY, toX, toY, null, null); }

	public MoveModifier(float dur, float fromX, float fromY, float toX, float toY, IEaseFunction ease) { this(dur, fromX, fromY, toX, toY, null, ease); }

	public MoveModifier(float dur, float fromX, float fromY, float toX, float toY, IEntityModifierListener listener, IEaseFunction ease) {
		super(dur, 0, 1, listener, ease);
		mFromX = fromX;
		mFromY = fromY;
		mToX = toX;
		mToY = toY;
	}

	protected void onSetValue(IEntity item, float percentage, float value) {
		item.setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
	}
}
