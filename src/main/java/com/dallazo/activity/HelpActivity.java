/*
 * Shows the help layout and, on the first run only, turns a tap anywhere on it into the way into
 * the game: the tap clears the "isHelp" flag in the "dallazo" preferences, opens PlayActivity and
 * closes this screen.
 */
package com.dallazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

/** 
* @className   HelpActivity.java
* @description 游戏说明画面
 */
public class HelpActivity extends Activity{

	private RelativeLayout mainLayout;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	public HelpActivity()
	{

	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.help);

		//游戏操作说明(仅游戏第1次起动时显示)
		sp=getSharedPreferences("dallazo",Activity.MODE_PRIVATE);
		editor=sp.edit();
		
		// A missing "isHelp" key reads as true, so a fresh install counts as a first run.
		if(sp.getBoolean("isHelp", true))
		{
			Toast.makeText(HelpActivity.this, "点击屏幕进入狙击世界", Toast.LENGTH_SHORT).show();
		}
		
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		mainLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// Once the flag is false, taps on this screen do nothing.
				if(sp.getBoolean("isHelp",true))
				{
					editor.putBoolean("isHelp", false);
					editor.commit();
					
					Intent intent = new Intent(HelpActivity.this,PlayActivity.class);
					startActivity(intent);
					HelpActivity.this.finish();
				}
			}
			
		});
	}
}
