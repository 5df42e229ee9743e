// Stand-in for AndEngine's RatioResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float widthRatio, float heightRatio) { mRatio = widthRatio / heightRatio; }

	public void onMeasure(IResolutionPolicy.Callback callback, int wSpec, int hSpec) {
		// Accepts any measure-spec mode, unlike AndEngine, which throws unless both specs are
		// EXACTLY.
		int width = MeasureSpec.getSize(wSpec), height = MeasureSpec.getSize(hSpec);
		if ((float) width / height < mRatio) {
			callback.onResolutionChanged(width, Math.round(width / mRatio));
		} else {
			callback.onResolutionChanged(Math.round(height * mRatio), height);
		}
	}
}
