// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset image's bounds.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sBasePath = "";

	public static void setAssetBasePath(String path) { sBasePath = path; }

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int tx, int ty) {
		int[] size = size(context, path);
		return atlas.place(new TextureRegion(atlas, tx, ty, size[0], size[1]));
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String path) {
		int[] size = size(context, path);
		return atlas.add(new TextureRegion(atlas, 0, 0, size[0], size[1]));
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String path, int columns, int rows) {
		int[] size = size(context, path);
		return atlas.add(new TiledTextureRegion(atlas, 0, 0, size[0], size[1], columns, rows));
	}

	// A missing or unreadable asset throws, as AndEngine's asset source does.
	private static int[] size(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded and no pixels are kept, unlike AndEngine, which decodes the
		// bitmap when the atlas loads.
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(sBasePath + path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + sBasePath + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + sBasePath + path);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
