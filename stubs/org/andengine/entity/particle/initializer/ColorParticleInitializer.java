// Stand-in for AndEngine's ColorParticleInitializer: keeps its numbers.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public final float[] mValues;

	public ColorParticleInitializer(float... values) { mValues = values; }
}
