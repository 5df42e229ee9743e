// Stand-in for AndEngine's CircleParticleEmitter.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleParticleEmitter(float centerX, float centerY, float radius) {
		super(centerX, centerY);
		mRadius = radius;
	}
}
