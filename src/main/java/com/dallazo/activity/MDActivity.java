/*
 * Full-screen activity without a title bar that builds its content from the "type" and "adString"
 * extras put in by createIntent(). onCreate parses the string into an ad object, picks adConfig by
 * type, and sets up a white layout holding adView. Calls from that view for download, exit, share
 * and click state are either posted on the handler or passed straight to helper classes.
 */
package com.dallazo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;

import com.dallazo.activity.c.ad;
import com.dallazo.activity.c.ae;
import com.dallazo.activity.c.ak;
import com.dallazo.activity.f.a;
import com.dallazo.activity.f.b;
import com.dallazo.activity.g.c;
import com.dallazo.activity.inter.JavaInterCallback;

/** 
* @className   MDActivity.java
* @description 广告activity
 */
public class MDActivity extends Activity implements JavaInterCallback{
	public static final String DECODED_CONSTANT = c.a("sT{MSe");
	b adView;
	ad adInfo;

	ak adConfig;

	Handler handler;
	int type = 0;

	public MDActivity() {
		this.adView = null;
		this.type = 0;
	}

	private void setupView() {
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundColor(Color.WHITE);
		adView = a.a(this, this, this.adInfo);
		layout.addView(this.adView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.handler.postDelayed(new b_2(this), 200);
		this.setContentView(layout);
	}

	public static void start(Context context, int type, String adString) {
		context.startActivity(createIntent(context, type, adString));
	}

	public static Intent createIntent(Context context, int type, String adString) {
		Intent intent = new Intent();
		// start() may be given a non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("type", type);
		intent.putExtra("adString", adString);
		intent.setClass(context, MediaManager.getMainChildActivity(context));
		return intent;
	}

	public void download(String url, int status, String downloadMode, int res, String rid, int downloadType, int uiType) {
		// The ad data is read from the view now, before the task is queued.
		ad adData = this.adView.c();
		this.handler.post(new d_2(this, uiType, downloadType, url, status, downloadMode, res, rid, adData));
	}

	public void exit() {
		this.handler.post(new c_2(this));
	}

	public void finish() {
		if (this.adView != null) {
			this.adView.d();
		}
		super.finish();
	}

	public void onBackPressed() {
		// When the view's b() returns true the back press is consumed and nothing else happens;
		// super.onBackPressed() is never called here.
		if (this.adView == null || (!this.adView.b())) {
			this.exit();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Intent intent = this.getIntent();
		String adString = intent.getStringExtra("adString");
		this.type = intent.getIntExtra("type", 0);
		this.adInfo = new ad();
		this.adInfo.a(adString);
		this.adInfo.b();
		// Created before setupView(), which posts a delayed task to it; download() and exit() also
		// post here, so their tasks run on the main thread that runs onCreate.
		this.handler = new Handler();
		// Type 0 and type 1 read the configuration from different sources, each only when its b()
		// is non-null; any other type leaves adConfig null.
		if (this.type == 0) {
			if (h.b() != null) {
				this.adConfig = h.b().c();
			}
		} else if (this.type == 1) {
			if (a_2.b() != null) {
				this.adConfig = a_2.b().c();
				a_2.b().d();
			}
		}
		
		setupView();
	}

	public void share(String title, String content) {
		com.dallazo.activity.c.c.b(this, title, content);
	}

	public void updateClickState(int clickType, int xCord, int yCord) {
		ae.a(this, xCord, yCord, 0xFFFFFFE0, clickType);
	}
}
