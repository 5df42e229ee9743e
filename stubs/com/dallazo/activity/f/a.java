// Stands in for the embedded ad SDK's class f.a: makes the ad view.
package com.dallazo.activity.f;

import android.content.Context;

import com.dallazo.activity.c.ad;
import com.dallazo.activity.inter.JavaInterCallback;

public class a {
	public static b a(Context context, JavaInterCallback callback, ad adInfo) {
		return new b(context, callback, adInfo);
	}
}
