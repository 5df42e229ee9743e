// Stand-in for AndEngine's TextureRegion: a source image's place and size in a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private int mX, mY;
	protected final int mWidth, mHeight;

	public TextureRegion(ITexture texture, int tx, int ty, int tw, int th) {
		mTexture = texture;
		mX = tx;
		mY = ty;
		mWidth = tw;
		mHeight = th;
	}

	public int getTextureX() { return mX; }
	public int getTextureY() { return mY; }
	public int getTextureWidth() { return mWidth; }
	public int getTextureHeight() { return mHeight; }
	public void setTexturePosition(int tx, int ty) { mX = tx; mY = ty; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
