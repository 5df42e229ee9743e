// Stands in for the embedded ad SDK's class a_2: the holder of a pending ad and its config.
package com.dallazo.activity;

import com.dallazo.activity.c.ak;

public class a_2 {
	private static a_2 pending;
	private ak config;

	public static a_2 b() {
		return pending;
	}

	public ak c() {
		return config;
	}

	public void d() {
		pending = null;
	}
}
