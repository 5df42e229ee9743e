// Stand-in for AndEngine's Font: a typeface and size (no glyph texture is drawn here).
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;

	Font(ITexture texture, Typeface typeface, float size) {
		mTexture = texture;
		mTypeface = typeface;
		mSize = size;
	}

	public void load() { mTexture.load(); }

	public void unload() { mTexture.unload(); }
}
