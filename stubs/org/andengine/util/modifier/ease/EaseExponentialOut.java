// Stand-in for AndEngine's EaseExponentialOut.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() { return INSTANCE; }

	public float getPercentage(float sec, float dur) {
		float p = sec / dur;
		return p == 1 ? 1 : 1 - (float) Math.pow(2, -10 * p);
	}
}
