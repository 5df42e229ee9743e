/*
 * Static scale factors measured against a 480 by 320 reference screen, computed separately for
 * width and height. The metrics are read afresh on every call. A 1280 px wide screen gives
 * 1280/480 ≈ 2.667, so getScaleValue(con, 40) truncates 106.67 to 106.
 */
package com.dallazo.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class WindowUtil {
	private static int width_sacle = 480;
	private static int height_sacle = 320;
	private static DisplayMetrics metrics = null;
	public static float getScale(Context con) {
		metrics = con.getResources().getDisplayMetrics();
		if(metrics != null) {
			return (float)metrics.widthPixels / width_sacle;
		}
		return 1;
	}
	
	public static int getScaleValue(Context con,int value) {
		return (int)(getScale(con) * value);
	}
	
	public static int getScaleValue(Context con,float value) {
		return (int)(getScale(con) * value);
	}
	
	public static float getHeightScale(Context con) {
		metrics = con.getResources().getDisplayMetrics();
		if(metrics != null) {
			return (float)metrics.heightPixels / height_sacle;
		}
		return 1;
	}
	
	public static int getHeightScaleValue(Context con,int value) {
		return (int)(getHeightScale(con) * value);
	}
}
