// Stands in for the embedded ad SDK's class c_2: closes the ad screen.
package com.dallazo.activity;

public class c_2 implements Runnable {
	final MDActivity activity;

	public c_2(MDActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.finish();
	}
}
