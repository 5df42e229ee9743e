/*
 * App-wide shared strings: an app key, ad slot names, the external storage root with a trailing
 * slash, and a folder name.
 */
package com.dallazo.util;

import android.os.Environment;

public class Constants {
	public static final String KEY = "YOUR_APP_KEY";

	/** 广告相关 */
	public static final String AD_EXIT = "exit";
	public static final String AD_MAIN = "main";
	public static String PATH = Environment.getExternalStorageDirectory() + "/";
	public static String BASE_PACKAGE = "dallazo";


}
