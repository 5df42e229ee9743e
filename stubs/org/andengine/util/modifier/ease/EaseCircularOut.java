// Stand-in for AndEngine's EaseCircularOut.
package org.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	public static EaseCircularOut getInstance() { return INSTANCE; }

	public float getPercentage(float sec, float dur) {
		float p = sec / dur;
		return (float) Math.sqrt(1 - (p - 1) * (p - 1));
	}
}
