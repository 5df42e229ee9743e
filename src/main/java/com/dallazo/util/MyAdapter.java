/*
 * Empty adapter base that provides scale helpers tied to a 320 px reference width. A 720 px wide
 * screen gives 720/320 = 2.25, so getIconWidth returns (int)78.75 = 78. On its own it reports no
 * items and no views.
 */
package com.dallazo.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 屏幕密度测量
 */
public class MyAdapter extends BaseAdapter {
	protected DisplayMetrics metrics;
	protected Context context;
	private int sacle = 320; //相对宽度320

	public  MyAdapter(Context context) {
		this.context = context;
		metrics = context.getResources().getDisplayMetrics();
	}
	
	protected float getScale() {
		if(metrics != null) {
			return (float)metrics.widthPixels / sacle;
		}
		// Without metrics, values pass through unscaled.
		return 1;
	}
	
	protected int getScaleValue(int value) {
		return (int)(getScale() * value);
	}
	
	protected int getIconWidth() {
		return (int)(getScale() * 35);
	}
	
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		return null;
	}

}
