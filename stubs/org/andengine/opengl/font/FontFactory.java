// Stand-in for AndEngine's FontFactory.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String path) { sAssetBasePath = path; }

	public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager, String path, float size, boolean antiAlias, int color) {
		return createStrokeFromAsset(fontManager, texture, assetManager, path, size, antiAlias, color, 0, color);
	}

	/**
	 * Stroke, colour and anti-aliasing are dropped here; AndEngine returns a StrokeFont drawn with
	 * them.
	 */
	public static Font createStrokeFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager, String path, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
		return new Font(texture, Typeface.createFromAsset(assetManager, sAssetBasePath + path), size);
	}
}
