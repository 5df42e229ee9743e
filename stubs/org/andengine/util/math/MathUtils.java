// Stand-in for AndEngine's MathUtils.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	public static float random(float min, float max) { return min + RANDOM.nextFloat() * (max - min); }
}
