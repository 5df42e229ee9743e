// Stands in for the embedded ad SDK's receiver MR: the alarm's broadcast starts the ad screen.
package com.dallazo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MR extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		MDActivity.start(context, intent.getIntExtra("type", 0), intent.getStringExtra("adString"));
	}
}
