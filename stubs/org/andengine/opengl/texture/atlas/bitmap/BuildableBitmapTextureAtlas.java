// Stand-in for AndEngine's BuildableBitmapTextureAtlas: its regions are placed by build.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<TextureRegion> mToPlace = new ArrayList<>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int w, int h, TextureOptions options) { super(textureManager, w, h, options); }

	<R extends TextureRegion> R add(R region) {
		mToPlace.add(region);
		return region;
	}

	public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder) throws TextureAtlasBuilderException {
		builder.build(this, mToPlace);
		mToPlace.clear();
		return this;
	}
}
