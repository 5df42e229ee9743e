// Stand-in for AndEngine's TextureOptions.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mPreMultiplyAlpha;

	private TextureOptions(boolean preMultiplyAlpha) { mPreMultiplyAlpha = preMultiplyAlpha; }
}
