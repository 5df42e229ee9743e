// Stands in for the embedded ad SDK's class b_2: the delayed task after the ad screen is set up.
package com.dallazo.activity;

public class b_2 implements Runnable {
	final MDActivity activity;

	public b_2(MDActivity activity) {
		this.activity = activity;
	}

	public void run() {
	}
}
