// Stands in for the embedded ad SDK's class k: the exit dialog's cancel button.
package com.dallazo.activity;

import android.content.DialogInterface;

public class k implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
