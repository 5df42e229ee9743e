// Stands in for the embedded ad SDK's class c.ag: keeps the app's id and key.
package com.dallazo.activity.c;

import android.content.Context;

public class ag {
	static String appId, appKey;

	public static void a(Context context, String appId, String appKey) {
		ag.appId = appId;
		ag.appKey = appKey;
	}
}
