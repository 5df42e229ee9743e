/*
 * Grid adapter that turns the names array into square thumbnails, decoding each one from the
 * pictures folder on every getView call. Item ids are positions.
 */
package com.dallazo.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * 图片缩略图, one per file name in the pictures folder.
 */
public class ImageAdapter extends MyAdapter {
	private String[] names;

	public ImageAdapter(Context context, String[] names) {
		super(context);
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
		// The square is twice the icon width, so an icon width of 48 gives 96-pixel squares. The
		// same number sets the decode target, so a file is sampled down to about that size before
		// CENTER_CROP fills the square.
		int size = getIconWidth() * 2;
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setBackgroundColor(Color.GRAY);
		image.setImageBitmap(FileUtil.decodeFile(Constants.PATH + Constants.BASE_PACKAGE + "/" + names[position], size));
		return image;
	}
}
