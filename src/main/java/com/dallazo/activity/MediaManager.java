/*
 * Static entry points for the ad screens. startAd() stops with a toast and log when c.b() is true.
 * Otherwise it asks c for the receiver and activity classes, and when c confirms the receiver and
 * returns an activity class it sets a one-shot alarm that broadcasts the chosen position to the
 * receiver about a second later. The activity class is cached in a static field that
 * createIntent() in MDActivity reads through getMainChildActivity().
 */
package com.dallazo.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dallazo.activity.c.ag;
import com.dallazo.activity.c.c;

import java.util.Calendar;

/** 
* @className   MediaManager.java
* @description 可供用户调用的接口
 */
public class MediaManager {

	/**
	 * The positions form a three-by-three grid numbered column by column (left, center, right),
	 * each running top, center, bottom; RANDOM asks startAd() to pick one.
	 */
	static public final int LEFT_TOP = 0;
	static public final int LEFT_CENTER = 1;
	static public final int LEFT_BOTTOM = 2;
	static public final int CENTER_TOP = 3;
	static public final int CENTER_CENTER = 4;
	static public final int CENTER_BOTTOM = 5;
	static public final int RIGHT_TOP = 6;
	static public final int RIGHT_CENTER = 7;
	static public final int RIGHT_BOTTOM = 8;
	static public final int RANDOM = 9;
	
	private static Class<?> mainChildActivity = null;
	
	public static void setAttributes(float off_x,float off_y, int pos)
	{
		h.a().a(off_x, off_y, pos);
	}

	/**
	 * 获取已注册的广告activity类
	 * @return
	 */
    static protected Class<?> getMainChildActivity(Context ctx) {
        // Resolved once and cached; startAd() overwrites the cache on each call.
        if (MediaManager.mainChildActivity == null) {
            MediaManager.mainChildActivity = c.a(ctx, MDActivity.class);
        }
        return MediaManager.mainChildActivity;
    }

    static void setAlarmRequest(Context ctx, int pos, Class<?> receiver, int isRandom) {
        // A fixed request code with the same receiver gives the same PendingIntent on every call,
        // so cancel() drops any earlier alarm and only the newest one stays.
        int requestCode = 0;
        AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, receiver);
        intent.putExtra("type", pos);
        intent.putExtra("mode", isRandom);
        // The new "type" and "mode" extras replace those of an existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 1000, pendingIntent);
    }
    
	public static void showExitDialog(Activity ac, int pos, String appId, String appKey)
	{
		ag.a(ac, appId, appKey);
		AlertDialog.Builder builder = new AlertDialog.Builder(ac);

		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");

		builder.setPositiveButton("确认", new j(ac,pos));
		builder.setNegativeButton("取消",new k());
		builder.create().show();
	}


	public static void startAd(Context context, int mode, String appId, String appKey) {
		if (c.b()) {
			Toast.makeText(context, "混淆配置不正确, 请查看文档混淆事项", Toast.LENGTH_LONG).show();
			Log.d("media__log","混淆配置不正确, 请查看文档混淆事项");
			return;
		}
		
		Class<?> receiverClass = c.b(context, MR.class);
		if (c.c(context, receiverClass.getName())) {
			Log.d("media__log", "receiver registered success");
		} else {
			Log.d("media__log", "receiver registered error");
			return;
		}
		
		mainChildActivity = c.a(context, MDActivity.class);
		if (mainChildActivity == null) {
			Log.d("media__log", "activity registered error");
			return;
		}

		int pos = mode;
		if(mode == RANDOM)
		{
			// Math.random() is below 1, so the product is below 8 and the cast gives 0 to 7; for
			// example 0.99 gives 7.92, hence 7. RIGHT_BOTTOM (8) is never drawn.
			pos = (int)(Math.random()*8);
		}
    	ag.a(context, appId, appKey);
        setAlarmRequest(context, pos, receiverClass, 0);
	}
}
