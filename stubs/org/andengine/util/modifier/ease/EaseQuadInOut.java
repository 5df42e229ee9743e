// Stand-in for AndEngine's EaseQuadInOut.
package org.andengine.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() { return INSTANCE; }

	public float getPercentage(float sec, float dur) {
		float p = sec / dur;
		return p < .5f ? 2 * p * p : -2 * p * p + 4 * p - 1;
	}
}
