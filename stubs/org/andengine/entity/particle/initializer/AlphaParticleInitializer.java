// Stand-in for AndEngine's AlphaParticleInitializer: keeps its numbers.
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	public final float[] mValues;

	public AlphaParticleInitializer(float... values) { mValues = values; }
}
