// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs regions in rows, tallest first; throws when they don't fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorder, mSpacing, mPadding;

	public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
		mBorder = borderSpacing;
		mSpacing = sourceSpacing;
		mPadding = sourcePadding;
	}

	/**
	 * Row packing here; AndEngine splits free space as a binary tree, so layouts differ.
	 */
	public void build(T atlas, List<TextureRegion> toPlace) throws TextureAtlasBuilderException {
		ArrayList<TextureRegion> regions = new ArrayList<>(toPlace);
		regions.sort(Comparator.comparingInt(TextureRegion::getTextureHeight).reversed());
		int x = mBorder, y = mBorder, rowHeight = 0, right = atlas.getWidth() - mBorder;
		for (TextureRegion region : regions) {
			int w = region.getTextureWidth() + 2 * mPadding, h = region.getTextureHeight() + 2 * mPadding;
			if (x + w > right) {
				x = mBorder;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			if (x + w > right || y + h > atlas.getHeight() - mBorder) {
				throw new TextureAtlasBuilderException("A " + region.getTextureWidth() + "x" + region.getTextureHeight() + " source does not fit into the texture atlas.");
			}
			region.setTexturePosition(x + mPadding, y + mPadding);
			x += w + mSpacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
