// Stands in for the embedded ad SDK's class c.ad: the ad's data, read from its ad string.
package com.dallazo.activity.c;

public class ad {
	private String data;

	public void a(String data) {
		this.data = data;
	}

	public String b() {
		return data;
	}
}
