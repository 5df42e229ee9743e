// Stand-in for AndEngine's DelayModifier.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float dur) { this(dur, null); }

	public DelayModifier(float dur, IEntityModifierListener listener) { super(dur, 0, 0, listener, null); }
}
