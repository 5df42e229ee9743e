// Stand-in for AndEngine's ScaleParticleModifier: keeps its numbers.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public final float[] mValues;

	public ScaleParticleModifier(float... values) { mValues = values; }
}
