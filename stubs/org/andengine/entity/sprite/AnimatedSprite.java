// Stand-in for AndEngine's AnimatedSprite.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) { super(x, y, region, vbom); }

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(int index) {
		if (index < 0 || index >= ((ITiledTextureRegion) mTextureRegion).getTileCount()) {
			throw new IndexOutOfBoundsException("Tile index " + index);
		}
		mCurrentTileIndex = index;
	}
}
