// Stand-in for AndEngine's AlphaParticleModifier: keeps its numbers.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public final float[] mValues;

	public AlphaParticleModifier(float... values) { mValues = values; }
}
