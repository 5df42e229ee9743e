// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float dur, float from, float to, IEaseFunction ease) { super(dur, from, to, null, ease); }

	protected void onSetValue(IEntity item, float percentage, float value) { item.setX(value); }
}
