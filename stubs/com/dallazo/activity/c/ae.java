// Stands in for the embedded ad SDK's class c.ae: records the ad view's last click.
package com.dallazo.activity.c;

import android.content.Context;

public class ae {
	static int x, y, color, type;

	public static void a(Context context, int x, int y, int color, int type) {
		ae.x = x;
		ae.y = y;
		ae.color = color;
		ae.type = type;
	}
}
