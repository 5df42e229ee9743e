/*
 * Entry activity that reuses MDActivity unchanged; its onCreate only calls the parent's.
 */
package com.dallazo.activity;

import android.os.Bundle;

/** 
* @className   MyActivity.java
* @description 自定义入口activity
 */
public class MyActivity extends MDActivity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
