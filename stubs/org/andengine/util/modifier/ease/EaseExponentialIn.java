// Stand-in for AndEngine's EaseExponentialIn.
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() { return INSTANCE; }

	public float getPercentage(float sec, float dur) {
		float p = sec / dur;
		return p == 0 ? 0 : (float) Math.pow(2, 10 * (p - 1));
	}
}
