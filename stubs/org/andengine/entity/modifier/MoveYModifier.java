// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {
	public MoveYModifier(float dur, float from, float to, IEaseFunction ease) { super(dur, from, to, null, ease); }

	protected void onSetValue(IEntity item, float percentage, float value) { item.setY(value); }
}
