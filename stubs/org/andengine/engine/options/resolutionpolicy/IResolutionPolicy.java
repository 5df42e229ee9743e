// Stand-in for AndEngine's IResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
	void onMeasure(IResolutionPolicy.Callback callback, int wSpec, int hSpec);

	interface Callback {
		void onResolutionChanged(int w, int h);
	}
}
