// Stand-in for AndEngine's BitmapTextureAtlas: regions placed in it must fit.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	private final TextureOptions mOptions;
	private boolean mLoaded;

	public BitmapTextureAtlas(TextureManager textureManager, int w, int h, TextureOptions options) {
		mWidth = w;
		mHeight = h;
		mOptions = options;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	/**
	 * Only sets a flag; AndEngine's load hands the atlas to the TextureManager for upload.
	 */
	public void load() { mLoaded = true; }
	public void unload() { mLoaded = false; }

	TextureRegion place(TextureRegion r) {
		if (r.getTextureX() < 0 || r.getTextureY() < 0 || r.getTextureX() + r.getTextureWidth() > mWidth || r.getTextureY() + r.getTextureHeight() > mHeight) {
			throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
		}
		return r;
	}
}
