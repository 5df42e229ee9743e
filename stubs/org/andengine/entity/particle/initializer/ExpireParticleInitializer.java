// Stand-in for AndEngine's ExpireParticleInitializer: keeps its numbers.
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public final float[] mValues;

	public ExpireParticleInitializer(float... values) { mValues = values; }
}
