// Stand-in for AndEngine's TiledTextureRegion: columns x rows equal tiles; width and height are one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(ITexture texture, int tx, int ty, int tw, int th, int columns, int rows) {
		super(texture, tx, ty, tw, th);
		mColumns = columns;
		mRows = rows;
	}

	public int getTileCount() { return mColumns * mRows; }
	public float getWidth() { return (float) mWidth / mColumns; }
	public float getHeight() { return (float) mHeight / mRows; }
}
