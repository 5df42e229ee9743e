// Stand-in for AndEngine's AudioOptions.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic, mNeedsSound;

	public AudioOptions setNeedsMusic(boolean needs) { mNeedsMusic = needs; return this; }

	public AudioOptions setNeedsSound(boolean needs) { mNeedsSound = needs; return this; }
}
