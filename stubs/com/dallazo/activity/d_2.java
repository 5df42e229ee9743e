// Stands in for the embedded ad SDK's class d_2: a download request from the ad view.
package com.dallazo.activity;

import com.dallazo.activity.c.ad;

public class d_2 implements Runnable {
	final MDActivity activity;
	final int uiType, downloadType, status, res;
	final String url, downloadMode, rid;
	final ad adData;

	public d_2(MDActivity activity, int uiType, int downloadType, String url, int status, String downloadMode, int res, String rid, ad adData) {
		this.activity = activity;
		this.uiType = uiType;
		this.downloadType = downloadType;
		this.url = url;
		this.status = status;
		this.downloadMode = downloadMode;
		this.res = res;
		this.rid = rid;
		this.adData = adData;
	}

	public void run() {
	}
}
