// Stand-in for AndEngine's ColorParticleModifier: keeps its numbers.
package org.andengine.entity.particle.modifier;

public class ColorParticleModifier<T> implements IParticleModifier<T> {
	public final float[] mValues;

	public ColorParticleModifier(float... values) { mValues = values; }
}
