// Stand-in for AndEngine's SpriteParticleSystem: keeps its settings, spawns nothing.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(IParticleEmitter emitter, float rateMin, float rateMax, int max, ITextureRegion region, VertexBufferObjectManager vbom) {
		mParticleEmitter = emitter;
		mRateMinimum = rateMin;
		mRateMaximum = rateMax;
		mParticlesMaximum = max;
		mTextureRegion = region;
	}

	public IParticleEmitter getParticleEmitter() { return mParticleEmitter; }
	public boolean isParticlesSpawnEnabled() { return mParticlesSpawnEnabled; }
	public void setParticlesSpawnEnabled(boolean enabled) { mParticlesSpawnEnabled = enabled; }
	public void addParticleInitializer(IParticleInitializer<Sprite> initializer) { mParticleInitializers.add(initializer); }
	/**
	 * Modifiers go into the initializer list here, while AndEngine keeps them in a separate list
	 * and applies them on every update.
	 */
	public void addParticleModifier(IParticleModifier<Sprite> modifier) { mParticleInitializers.add(modifier); }
}
