package com.dallazo.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.dallazo.util.Constants;
import com.dallazo.util.FileUtil;

/**
 * 查看图片: the picture named by the "path" extra in the pictures folder.
 */
public class ViewActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		// The path extra is a file name inside the pictures folder; an undecodable file leaves the
		// view empty.
		image.setImageBitmap(FileUtil.decodeFile(Constants.PATH + Constants.BASE_PACKAGE + "/"
				+ getIntent().getStringExtra("path"), getResources().getDisplayMetrics().widthPixels));
		setContentView(image);
	}
}
