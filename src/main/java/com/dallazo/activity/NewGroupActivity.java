/*
 * Gallery screen that lists the names in the folder Constants.PATH + Constants.BASE_PACKAGE as a
 * three-column grid through ImageAdapter. The list is rebuilt on every resume, so files added
 * while away appear on return, and tapping a cell opens ViewActivity with that name.
 */
package com.dallazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dallazo.util.Constants;
import com.dallazo.util.ImageAdapter;
import com.dallazo.util.WindowUtil;

import java.io.File;

public class NewGroupActivity extends BaseActivity{
	private GridView gridView;
	private String path = "dallazo";
	private String[] strs;
	private TextView defaultMessage;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newgroup);
    }
	
	public void onResume()
	{
		super.onResume();
		initView();
	}
	
	public void initView(){
		// list() gives null when the path is not a readable directory; the method then leaves the
		// grid and the message as they were.
		strs = new File(Constants.PATH + Constants.BASE_PACKAGE).list();
		if(strs == null){
			return ;
		}
		// An empty folder keeps the default message visible above an empty grid.
		if (strs.length > 0){
			defaultMessage =(TextView)this.findViewById(R.id.default_message);
			defaultMessage.setVisibility(View.GONE);
		}
		
		gridView = (GridView)findViewById(R.id.group_gridview);
		// A new adapter is set on each resume, replacing the previous one.
		gridView.setAdapter(new ImageAdapter(NewGroupActivity.this,strs));
		gridView.setNumColumns(3);
		gridView.setGravity(Gravity.CENTER);
		gridView.setVerticalSpacing(WindowUtil.getHeightScaleValue(NewGroupActivity.this, 10));
		gridView.setOnItemClickListener(new OnImageClickListener());
	}
	
	class OnImageClickListener implements AdapterView.OnItemClickListener{
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
 			Intent intent = new Intent();
 			intent.setClass(NewGroupActivity.this, ViewActivity.class);
 			// The adapter holds the names that the grid shows, even after a later initView() found
 			// no folder.
 			intent.putExtra("path", (String) parent.getItemAtPosition(position));
 			startActivity(intent);
 		}
 	}
}
