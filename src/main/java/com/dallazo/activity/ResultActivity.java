/*
 * Builds a bitmap the size of the screen from the picture file passed in the intent, draws the
 * chosen hole image over it at the passed offset, and shows the result as the only view. The
 * picture is stretched to fill the whole screen, so its aspect ratio is not kept. With no file, or
 * a file that can't be decoded, the hole is drawn over a blank transparent bitmap.
 */
package com.dallazo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.dallazo.util.FileUtil;

import java.io.File;

/**
 * 结果画面: the saved picture, screen-sized, with the hole drawn where PlayActivity centred it.
 */
public class ResultActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		File file = (File) intent.getSerializableExtra("file");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Bitmap result = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Bitmap picture = file == null ? null : FileUtil.decodeFile(file.getPath(), dm.widthPixels);
		if (picture != null) {
			canvas.drawBitmap(picture, null, new Rect(0, 0, dm.widthPixels, dm.heightPixels), null);
		}
		// With no hole id the default hole drawable is used, and missing offsets fall back to 0,
		// the top-left corner.
		Bitmap hole = BitmapFactory.decodeResource(getResources(), intent.getIntExtra("currentHole", R.drawable.hole));
		canvas.drawBitmap(hole, intent.getFloatExtra("deltaX", 0), intent.getFloatExtra("deltaY", 0), null);

		ImageView image = new ImageView(this);
		image.setImageBitmap(result);
		setContentView(image);
	}
}
