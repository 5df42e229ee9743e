// Stand-in for AndEngine's VelocityParticleInitializer: keeps its numbers.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public final float[] mValues;

	public VelocityParticleInitializer(float... values) { mValues = values; }
}
