// Stand-in for AndEngine's BaseParticleEmitter.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	protected float mCenterX, mCenterY;

	protected BaseParticleEmitter(float centerX, float centerY) { setCenter(centerX, centerY); }

	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }

	public void setCenter(float centerX, float centerY) {
		mCenterX = centerX;
		mCenterY = centerY;
	}
}
