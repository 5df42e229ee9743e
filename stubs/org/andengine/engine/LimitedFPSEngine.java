// Stand-in for AndEngine's LimitedFPSEngine.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions options, int fps) {
		super(options);
		mFrameMillis = Math.max(1, 1000 / fps);
	}
}
