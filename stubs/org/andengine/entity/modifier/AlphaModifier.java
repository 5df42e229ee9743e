// Stand-in for AndEngine's AlphaModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float dur, float from, float to) { this(dur, from, to, null); }

	public AlphaModifier(float dur, float from, float to, IEaseFunction ease) { super(dur, from, to, null, ease); }

	protected void onSetValue(IEntity item, float percentage, float value) { item.setAlpha(value); }
}
