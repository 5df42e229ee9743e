package com.dallazo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
	/**
	 * A new picture file (type 1) in the given folder on external storage; null when the folder
	 * can't be made or the type isn't 1.
	 */
	public static File getOutputMediaFile(int type, String folder) {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		// Any type but 1 gives null; a missing folder is made first.
		if (type != 1 || (!dir.isDirectory() && !dir.mkdirs())) {
			return null;
		}
		// Milliseconds in the name keep two pictures taken in the same second apart.
		String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
		return new File(dir, "IMG_" + time + ".jpg");
	}

	/**
	 * Decodes a picture sampled down to about size pixels on its shorter side; null if it can't be.
	 */
	public static Bitmap decodeFile(String path, int size) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// First pass reads only the size and allocates no pixels.
		opts.inJustDecodeBounds = true;
		decode(path, opts);
		// size must be above zero. Example: 4000x3000 with size 1080 gives 3000 / 1080 = 2, so
		// about 2000x1500; pictures smaller than size decode at 1.
		opts.inSampleSize = Math.max(1, Math.min(opts.outWidth, opts.outHeight) / size);
		opts.inJustDecodeBounds = false;
		return decode(path, opts);
	}

	private static Bitmap decode(String path, BitmapFactory.Options opts) {
		try (FileInputStream in = new FileInputStream(path)) {
			// The stream is closed either way; an unreadable file gives null.
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			return null;
		}
	}
}
