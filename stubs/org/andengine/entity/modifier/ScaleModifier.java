// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float dur, float from, float to, IEaseFunction ease) { super(dur, from, to, null, ease); }

	protected void onSetValue(IEntity item, float percentage, float value) { item.setScale(value); }
}
