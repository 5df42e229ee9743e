// Stand-in for AndEngine's BlendFunctionParticleInitializer: keeps its numbers.
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public final float[] mValues;

	public BlendFunctionParticleInitializer(float... values) { mValues = values; }
}
