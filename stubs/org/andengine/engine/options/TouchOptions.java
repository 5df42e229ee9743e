// Stand-in for AndEngine's TouchOptions.
package org.andengine.engine.options;

public class TouchOptions {
	private boolean mNeedsMultiTouch;

	public TouchOptions setNeedsMultiTouch(boolean needs) { mNeedsMultiTouch = needs; return this; }
}
