/*
 * Base activity that reports every resume and pause to the Umeng MobclickAgent analytics;
 * PlayActivity and NewGroupActivity get this by extending it.
 */
package com.dallazo.activity;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/** 
* @className   BaseActivity.java
* @description Activity的基类
 */
public class BaseActivity extends Activity{

	public BaseActivity()
	{

	}
	
	public void onResume()
	{
	   super.onResume();
	   MobclickAgent.onResume(this);
	   MobclickAgent.onError(this);// 友盟错误统计
	}
	
	public void onPause()
	{
	   super.onPause();
	   MobclickAgent.onPause(this);
	}
}
