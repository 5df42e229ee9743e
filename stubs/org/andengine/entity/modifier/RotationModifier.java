// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends EntityModifier {
	public RotationModifier(float dur, float from, float to, IEaseFunction ease) { super(dur, from, to, null, ease); }

	protected void onSetValue(IEntity item, float percentage, float value) { item.setRotation(value); }
}
