// Stand-in for AndEngine's ConfigChooserOptions.
package org.andengine.engine.options;

public class ConfigChooserOptions {
	private int mRed, mGreen, mBlue, mAlpha, mDepth;
	private boolean mMultiSampling;

	public void setRequestedRedSize(int size) { mRed = size; }
	public void setRequestedGreenSize(int size) { mGreen = size; }
	public void setRequestedBlueSize(int size) { mBlue = size; }
	public void setRequestedAlphaSize(int size) { mAlpha = size; }
	public void setRequestedDepthSize(int size) { mDepth = size; }
	public void setRequestedMultiSampling(boolean multiSampling) { mMultiSampling = multiSampling; }
}
