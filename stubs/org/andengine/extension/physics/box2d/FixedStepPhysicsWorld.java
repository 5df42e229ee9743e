// Stand-in for AndEngine's FixedStepPhysicsWorld: steps in fixed steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velIts, int posIts) {
		super(gravity, allowSleep, velIts, posIts);
		mTimeStep = 1f / stepsPerSecond;
	}

	public void onUpdate(float sec) {
		mSecondsElapsedAccumulator += sec;
		for (int steps = 0; mSecondsElapsedAccumulator >= mTimeStep && steps < 10; steps++) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		updateConnectors(sec);
	}
}
