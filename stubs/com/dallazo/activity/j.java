// Stands in for the embedded ad SDK's class j: the exit dialog's confirm button.
package com.dallazo.activity;

import android.app.Activity;
import android.content.DialogInterface;

public class j implements DialogInterface.OnClickListener {
	final Activity activity;
	final int pos;

	public j(Activity activity, int pos) {
		this.activity = activity;
		this.pos = pos;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
