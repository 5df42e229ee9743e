// Stand-in for AndEngine's Shape.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {
	protected Shape(float x, float y, float w, float h) { super(x, y, w, h); }

	public boolean contains(float x, float y) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(x, y);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent event, float localX, float localY) { return false; }
}
