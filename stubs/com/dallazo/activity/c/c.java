// Stands in for the embedded ad SDK's class c.c: manifest look-ups, set-up check and sharing.
package com.dallazo.activity.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class c {
	public static Class<?> a(Context ctx, Class<?> cls) {
		return find(ctx, PackageManager.GET_ACTIVITIES, cls);
	}

	public static Class<?> b(Context ctx, Class<?> cls) {
		return find(ctx, PackageManager.GET_RECEIVERS, cls);
	}

	public static boolean c(Context ctx, String name) {
		for (ComponentInfo info : components(ctx, PackageManager.GET_RECEIVERS)) {
			if (info.name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static boolean b() {
		return false;
	}

	public static void b(Activity activity, String title, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	private static Class<?> find(Context ctx, int flag, Class<?> cls) {
		for (ComponentInfo info : components(ctx, flag)) {
			try {
				Class<?> found = Class.forName(info.name);
				if (cls.isAssignableFrom(found)) {
					return found;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		return null;
	}

	private static ComponentInfo[] components(Context ctx, int flag) {
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), flag);
			ComponentInfo[] list = flag == PackageManager.GET_ACTIVITIES ? pi.activities : pi.receivers;
			if (list != null) {
				return list;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new ComponentInfo[0];
	}
}
