// Stand-in for AndEngine's SoundFactory.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String path) { sAssetBasePath = path; }

	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String path) throws IOException {
		// Only checks that the asset opens; unlike AndEngine, it loads no sound.
		context.getAssets().open(sAssetBasePath + path).close();
		return new Sound(sAssetBasePath + path);
	}
}
