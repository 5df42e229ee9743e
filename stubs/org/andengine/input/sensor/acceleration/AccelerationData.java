// Stand-in for AndEngine's AccelerationData.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX, mY, mZ;

	public AccelerationData(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
}
