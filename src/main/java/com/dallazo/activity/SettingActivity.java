/*
 * Shows the saved camera picture resolution and lets the user replace it. Tapping the label opens
 * the camera, lists its supported picture sizes in strs as "width×height" strings, and releases
 * the camera. Picking an entry parses that string back and stores both numbers in the private
 * "dallazo" preferences, where other screens can read them.
 */
package com.dallazo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity
{
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private TextView resolution;
	private Camera mCamera;
	private String[] strs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title and fullscreen requests come before setContentView, because window features
		// must be set before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.setting);
		
		sp = getSharedPreferences("dallazo", MODE_PRIVATE);
		editor = sp.edit();
		
		init();
	}

	public void init()
	{
		resolution = (TextView) findViewById(R.id.resolution);
		// Until a size has been saved, both keys read as 0, so the label shows "0×0".
		resolution.setText(sp.getInt("width", 0) + "×" + sp.getInt("height", 0));
		resolution.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				selectReslution();// 选择分辨率
			}
		});
	}

	
	/**
	 * 选择分辨率
	 */
	public void selectReslution()
	{
		mCamera = PlayActivity.getCameraInstance();
		// If no camera could be obtained, tapping does nothing.
		if(mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();
			List<Camera.Size> sizes = params.getSupportedPictureSizes();
			strs = new String[sizes.size()];
			for (int i = 0; i < sizes.size(); i++)
			{
				Camera.Size size = sizes.get(i);
				strs[i] = new String(size.width + "×" + size.height);
			}
			new AlertDialog.Builder(this).setTitle("请选择").setItems(strs, new OnTestListener()).show();
			// The camera is released once the list is built; the dialog only needs strs, which
			// stays filled for the listener.
			mCamera.release();
		}
	}

	class OnTestListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			// Entries in strs are built above with "×" between width and height, so "1280×720"
			// splits into 1280 and 720.
			String strss[] = strs[which].split("×");
			editor.putInt("width", Integer.parseInt(strss[0]));//width
			editor.putInt("height",Integer.parseInt(strss[1]));//height
			editor.commit();
			// The label is read back from sp so that it shows what was committed.
			resolution.setText(sp.getInt("width", 0) + "×" + sp.getInt("height", 0));
		}
	}

}
