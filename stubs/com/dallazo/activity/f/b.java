// Stands in for the embedded ad SDK's class f.b: the ad view, a plain View in one solid colour.
package com.dallazo.activity.f;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dallazo.activity.c.ad;
import com.dallazo.activity.inter.JavaInterCallback;

public class b extends View {
	private JavaInterCallback callback;
	private ad adInfo;

	public b(Context context, JavaInterCallback callback, ad adInfo) {
		super(context);
		this.callback = callback;
		this.adInfo = adInfo;
		setBackgroundColor(Color.rgb(70, 110, 160));
	}

	public boolean b() {
		return false;
	}

	public ad c() {
		return adInfo;
	}

	public void d() {
		callback = null;
	}
}
