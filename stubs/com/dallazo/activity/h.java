// Stands in for the embedded ad SDK's class h: the ad position settings and the main ad holder.
package com.dallazo.activity;

public class h {
	private static final h instance = new h();
	private static a_2 holder;
	float offX, offY;
	int pos;

	public static h a() {
		return instance;
	}

	public static a_2 b() {
		return holder;
	}

	public void a(float offX, float offY, int pos) {
		this.offX = offX;
		this.offY = offY;
		this.pos = pos;
	}
}
