// Stand-in for AndEngine's PhysicsConstants.
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
