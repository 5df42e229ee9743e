/*
 * Camera shooting game screen: the back camera preview fills the screen and a transparent
 * SurfaceView on top carries the bullet-hole overlay. The round count lives in the "bulletCount"
 * preference, at most 11. Shaking the phone loads one round and lowers the count, the button fires
 * the loaded round, and tapping the gun image refills the count to 11. Firing draws a random hole
 * centred on the overlay, plays the shot, takes a picture and hands the saved file, hole and
 * offsets to ResultActivity before closing. System and ring sounds stay muted while the screen's
 * sounds are set up.
 */
package com.dallazo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dallazo.util.CameraPreview;
import com.dallazo.util.FileUtil;
import com.dallazo.util.WindowUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** 
* @className   PlayActivity.java
* @description 游戏主画面
 */
public class PlayActivity extends BaseActivity {
	// 窗口宽高
	public static int windowWidth = 0;
	/**
	 * Set by initCamera() from the display metrics and read by center() to place the hole.
	 */
	public static int windowHeight = 0;
	
	// 设置当前选中的弹孔
	private int currentHole;
	// 音效声音管理
	private AudioManager audio;
	/**
	 * Same service as audio; this one mutes the system and ring streams in initSound() and unmutes
	 * them in onPause().
	 */
	private AudioManager audiomanage;
	// layout
	private RelativeLayout.LayoutParams params;
	private RelativeLayout preview;
	private RelativeLayout leftLayout;
	// 图片对象
	private Bitmap image;
	private Matrix matrix = new Matrix();
	private ImageView button, gun, bullethead;
	// 音效
	private MediaPlayer gunSound, gunDeploy, clipin, clipout;
	// 弹孔列表
	private List<Integer> holeList = new ArrayList<Integer>();
	// 摄像头
	private Camera mCamera;
	private CameraPreview mPreview;
	// deltaX,deltaY弹孔居中时的位移
	private float deltaX, deltaY;

	private File file;
	/**
	 * Full clip size and the default for a missing "bulletCount". A stored count n draws n-1
	 * thumbnails, which equals the rounds still loadable, since loading needs more than 1.
	 */
	private int bulletCount = 11;

	private SurfaceHolder sfh;
	private SurfaceView sfv;
	private Random random = new Random();

	// 共享文件参数
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private SensorManager sm;

	// 重力感应设置
    private static final int FORCE_THRESHOLD = 350;
    private static final int TIME_THRESHOLD = 100;
    private static final int SHAKE_TIMEOUT = 500;
    private static final int SHAKE_DURATION = 500;
    private static final int SHAKE_COUNT = 3;
	private long mLastForce;
	private long mLastTime;
	private int mShakeCount = 0;
	private long mLastShake;
 
	private float mLastX=-1.0f, mLastY=-1.0f, mLastZ=-1.0f;
	/**
	 * True while a round is loaded; a shake sets it, a shot clears it, and the fire button and
	 * onResume() check it.
	 */
	private boolean isGun = false;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// 隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
						WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		// Both window settings above must come before this call; requestWindowFeature() fails once
		// content is set.
		setContentView(R.layout.play);
		
		// The bullet count is stored in the same "dallazo" preferences file that HelpActivity
		// uses.
		sp = getSharedPreferences("dallazo", Activity.MODE_PRIVATE);
		editor = sp.edit();
	
		// sp has to be set first, since init() draws the thumbnails from the stored count.
		init();
	}


	@Override
	public void onResume() {
		super.onResume();
		// 设置mask
		sfv = (SurfaceView) findViewById(R.id.sfv);
		sfv.setZOrderOnTop(true);
		sfv.getHolder().setFormat(PixelFormat.TRANSPARENT);
		sfh = sfv.getHolder();
		// The shake listener is registered here, on the first resume too, while no round is loaded;
		// onPause() releases it and the sounds, and a later resume sets the sounds up again.
		if (gunSound == null) {
			initSound();
		}
		if (!isGun) {
			gunDeploy();
		}
	}
	
	@Override
	public void onPause() {
		audiomanage.setStreamMute(AudioManager.STREAM_SYSTEM, false); 
		audiomanage.setStreamMute(AudioManager.STREAM_RING, false); 
		
		closeSound();
		sm.unregisterListener(mySensorEventListener);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The camera stays open across pause and resume and is released only here.
		closeCamera();
		super.onDestroy();
	}
	
	public void closeCamera() {
		System.out.println("aaaa");
		if (mCamera != null) {
			System.out.println("bbbb");
			mCamera.release();
		}
	}

	/**
	 * Order matters: initView() draws thumbnails into leftLayout, which initCamera() looks up.
	 */
	public void init() {
		// 初始化相机
		initCamera();
		// 初始化主画面
		initView();
		// 初始化弹孔
		initGun();
		// 初始化声音
		initSound();
	}

	// 初始化相机
	public void initCamera() {
		// May be null when no camera could be opened; gun() then takes no picture.
		mCamera = getCameraInstance();
		mPreview = new CameraPreview(PlayActivity.this, mCamera);

		preview = (RelativeLayout) findViewById(R.id.camera_preview);
		leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		windowHeight = dm.heightPixels;
		windowWidth = dm.widthPixels;
		
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 
				RelativeLayout.LayoutParams.FILL_PARENT);

		preview.addView(mPreview, params);
	}

	public void initView() {
		bullethead = (ImageView) findViewById(R.id.bullethead);
		processBullet();
	}

	// 初始化音效
	public void initSound() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		audiomanage =  (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); 
		audiomanage.setStreamMute(AudioManager.STREAM_SYSTEM, true); 
		audiomanage.setStreamMute(AudioManager.STREAM_RING, true); 
		
		// Four new players per call; onResume() calls this only when gunSound is null, that is
		// after closeSound(), so the set made in onCreate is not duplicated.
		gunSound = MediaPlayer.create(this, R.raw.gun);
		gunSound.setLooping(false);
		gunDeploy = MediaPlayer.create(this, R.raw.deploy);
		gunDeploy.setLooping(false);
		clipin = MediaPlayer.create(this, R.raw.clipin);
		clipin.setLooping(false);
		clipout = MediaPlayer.create(this, R.raw.clipout);
		clipout.setLooping(false);
	}

	// 初始化弹孔
	public void initGun() {
		// Three resource ids; gun() picks one uniformly through random.nextInt(3).
		holeList.add(R.drawable.hole);
		holeList.add(R.drawable.hole1);
		holeList.add(R.drawable.hole2);

		button = (ImageView) findViewById(R.id.button);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//每次只有子弹上膛了才可以开枪
				if (PlayActivity.this.isGun)
				{
					gun();
				}
				else
					Toast.makeText(PlayActivity.this, "请左右摇动手机，将子弹上膛！", Toast.LENGTH_SHORT).show();
			}
		});

		gun = (ImageView) findViewById(R.id.gun);
		gun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 换弹
				clipin();
			}
		});

	}

	// 显示剩余的子弹总数
	public void processBullet() {
		// The column is rebuilt from scratch each time. Example: a stored 3 gives thumbnails with
		// ids 1 and 2, id 1 on the bottom and id 2 above it; a stored 1 gives none.
		leftLayout.removeAllViews();
		// 加入子弹缩略图(最大弹数为11发)
		for (int i = 1; i < sp.getInt("bulletCount", bulletCount); i++) {
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (i == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.setMargins(0,0,0, WindowUtil.getScaleValue(this, 10));
			} else {
				// Each thumbnail sits above the one with id i-1, which is why setId(i) below is
				// needed.
				params.addRule(RelativeLayout.ABOVE, (i - 1));
				params.setMargins(0,0,0, WindowUtil.getScaleValue(this, 3));
			}
			
			ImageView bullet = new ImageView(PlayActivity.this);
			bullet.setId(i);
			
			bullet.setAdjustViewBounds(true);
			
			bullet.setImageResource(R.drawable.bulletsmall);

			leftLayout.addView(bullet, params);
		}
	}

	// 换弹处理
	public void clipin() {
		if (sp.getInt("bulletCount", bulletCount) < bulletCount) {
			try {
				// Sound failures are ignored so the refill still happens.
				clipout.start();
			}catch(Exception e){
			}
			editor.putInt("bulletCount", bulletCount);
			editor.commit();
			processBullet();

			try {
				clipin.start();
			}catch(Exception e){
			}
		}
	}

	// 开枪处理
	public void gun() {
		bullethead.setVisibility(View.GONE);
		isGun = false;
		currentHole = holeList.get(random.nextInt(holeList.size()));

		SoundThread st = new SoundThread();
		st.start();

		HoleThread holeThread = new HoleThread();
		holeThread.start();
		
		// The sound plays on its own thread; the shot waits for the hole overlay, whose centring
		// gives the deltas that the picture callback sends on. Without a camera no shot is taken.
		try {
			holeThread.join();
		} catch (InterruptedException e) {
		}
		if (mCamera != null) {
			mCamera.takePicture(null, null, mPicture);
		}
	}

	/**
	 * Given as the JPEG callback, so data holds the compressed image, written unchanged to the
	 * file.
	 */
	private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// When no output file can be made or written, the activity stays open and no result is
			// shown.
			File pictureFile = FileUtil.getOutputMediaFile(1,"dallazo");
			if (pictureFile == null) {
				return;
			}
			try {
				FileOutputStream fos = new FileOutputStream(pictureFile);
				try {
					fos.write(data);
				} finally {
					fos.close();
				}
				file = pictureFile;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			Intent intent = new Intent();
			// File is Serializable, so it travels as an extra; the offsets are floats and the hole
			// is a drawable id.
			intent.putExtra("file", pictureFile);
			intent.putExtra("deltaX", deltaX);
			intent.putExtra("deltaY", deltaY);
			intent.putExtra("currentHole", currentHole);
			intent.setClass(PlayActivity.this, ResultActivity.class);
			startActivity(intent);

			// Closes the game screen after starting the result; onDestroy() then releases the
			// camera.
			finish();
		}
	};

	@SuppressLint("NewApi")
	public static Camera getCameraInstance() {

		Camera c = null;
		try {
			// Build.VERSION.SDK is the API level as a string; from 15 up, CAMERA_FACING_BACK is
			// passed as the camera id.
			if (Integer.parseInt(Build.VERSION.SDK)>=15) {
				c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
			}else {
				c = Camera.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	
    public final SensorEventListener mySensorEventListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;
	        float x = values[0];
	        float y = values[1];
	        float z = values[2];
	 
	        long now = System.currentTimeMillis();
	 
	        // More than 500 ms since the last strong movement starts the count over, so the three
	        // strong samples must come close together.
	        if ((now - mLastForce) > SHAKE_TIMEOUT) {
	            mShakeCount = 0;
	        }
	 
	        if ((now - mLastTime) > TIME_THRESHOLD) {
	            long diff = now - mLastTime;
	            // Change of the summed axes per ms, times 10000. Example: a change of 4 over 110
	            // ms gives 4 / 110 * 10000, about 364, above 350. mLastTime starts at 0, so the
	            // first sample divides by the whole clock value and never counts.
	            float speed = Math.abs(x +y + z - mLastX - mLastY - mLastZ) / diff * 10000;
	            if (speed > FORCE_THRESHOLD) {
	                // The third strong sample counts as a shake only if the last accepted shake
	                // was over 500 ms ago; otherwise the counter keeps rising.
	                if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
	                    mLastShake = now;
	                    mShakeCount = 0;
	                    // A stored count of 1 cannot be loaded, so the count never drops below 1.
	                    if (!isGun && sp.getInt("bulletCount", bulletCount)>1) {
							try {
								gunDeploy.start();
							}catch(Exception e){
								e.printStackTrace();
							}
	                    	bullethead.setVisibility(View.VISIBLE);
	                    	isGun = true;
	                    	
	            			// Read again from the preferences; 11 becomes 10 on the first load.
	            			editor.putInt("bulletCount", sp.getInt("bulletCount", bulletCount)-1);
	            			editor.commit();
	            			processBullet();
	            			
	            			// Shaking stops after one round is loaded; gunDeploy() registers the
	            			// listener again from onResume() while no round is loaded.
	            			sm.unregisterListener(mySensorEventListener);
	                    }
	                }
	                // Only strong samples refresh mLastForce; weak ones leave the 500 ms timeout
	                // running.
	                mLastForce = now;
	            }
	            mLastTime = now;
	            mLastX = x;
	            mLastY = y;
	            mLastZ = z;
	        }
		}

		public void onAccuracyChanged(Sensor arg0, int arg1) {
		}

    };

 // 中心点
	protected void center() {
		// 变形回原始尺寸
		matrix.setScale(1, 1);
		// After setScale() clears any earlier translation, the mapped rectangle is the bitmap at
		// 0,0: top and left are 0, bottom is its height. For deltaX, a 1080-wide window and a
		// 200-wide hole give (1080 - 200) / 2 = 440.
		RectF rect = new RectF(0, 0, image.getWidth(), image.getHeight());
		matrix.mapRect(rect);
		float widthValue = rect.width();
		float heightValue = rect.height();
		// 高度小于屏高时，上下空隙调整为等值
		if (heightValue < windowHeight) {
			// Example: a window 1920 high and a hole 300 high give (1920 - 300) / 2 = 810. Since
			// top is 0 and bottom equals the height, the other two branches cannot apply, and a
			// hole at least as tall as the window leaves deltaY at its earlier value.
			deltaY = (windowHeight - heightValue) / 2 - rect.top;
		}
		// 垂直方向；图片顶部留有空隙时，上移对齐顶部
		else if (rect.top > 0) {
			deltaY = -rect.top;
		}
		// 垂直方向；图片底部高于屏幕底部时，下移对齐底部
		else if (rect.bottom < windowHeight) {
			deltaY = sfv.getHeight() - rect.bottom;
		}
		// 水平方向居中
		deltaX = (windowWidth - widthValue) / 2 - rect.left;
		// 平移图片
		matrix.postTranslate(deltaX, deltaY);
	}

	public void gunDeploy() {
		//注册重力传感器监听
		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		// SENSOR_DELAY_FASTEST delivers samples as fast as possible; the listener itself handles
		// at most one per 100 ms.
		sm.registerListener(mySensorEventListener,
				sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys change the music stream, the default stream for MediaPlayer, and are
		// consumed; other keys go to the default handling.
		boolean isHandle = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
		// 音量加
		audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
		// 音量减
		audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		}else {
		isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}
	
	public void closeSound() {
		// Each player is released and nulled, which onResume() reads as the cue to create them
		// again.
		if (gunSound != null) {
			gunSound.release();
			gunSound = null;
		}
		if (gunDeploy != null) {
			gunDeploy.release();
			gunDeploy = null;
		}
		if (clipin != null) {
			clipin.release();
			clipin = null;
		}
		if (clipout != null) {
			clipout.release();
			clipout = null;
		}
	}
	class SoundThread extends Thread {

		/**
		 * Runs start() off the UI thread so the shot sound begins while the hole is drawn; any
		 * failure to play is ignored.
		 */
		public void run() {
			try {
				gunSound.start();
			}catch(Exception e){
			}
		}
	}
	
	class HoleThread extends Thread {

		public void run() {
			
			image = BitmapFactory.decodeResource(getResources(),
					currentHole);

			Canvas canvas = sfh.lockCanvas(null);

			Paint paint = new Paint();

			// 清空
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			canvas.drawPaint(paint);
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			
			center();
			canvas.drawBitmap(image, matrix, paint);
			
			sfh.unlockCanvasAndPost(canvas);
		}
	}
}
