// Host glue, not app code: starts the app under Robolectric, its host here, as a launcher would.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.dallazo.activity.GameActivity;
import com.welnetia.manager.SceneManager;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Runs as a plain program through JUnit under Robolectric: it fakes media playback and an
 * accelerometer, starts the launch screen or the screen named by the system property "screen" (in
 * landscape when the manifest asks for it), and lets the main looper run for three seconds. It
 * then prints GameActivity's scene and HUD entity trees, or renders any other screen's window to a
 * PNG under target. It exits with 1 when the test fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// what the device has: codecs for every sound, and an accelerometer
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		String screen = System.getProperty("screen", "");
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = screen.isEmpty() || screen.equals("GameActivity")
				? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
				: new Intent().setClassName(pkg, pkg + "." + screen);
		// a device turns to the orientation the screen declares before it starts it
		int orientation = RuntimeEnvironment.getApplication().getPackageManager()
				.getActivityInfo(intent.getComponent(), 0).screenOrientation;
		if (Arrays.asList(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
				ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE).contains(orientation)) {
			RuntimeEnvironment.setQualifiers("+land");
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Started " + type.getSimpleName());
		if (activity instanceof GameActivity) {
			IEntity scene = SceneManager.getInstance().getCurrentScene();
			System.out.println("Scene reached: " + name(scene));
			print(scene, "  ");
			Camera camera = ((GameActivity) activity).getEngine().getCamera();
			if (camera.hasHUD()) {
				System.out.println("HUD:");
				print(camera.getHUD(), "  ");
			}
			return;
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = "target/" + screen + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window written to " + file);
	}

	private static String name(Object o) {
		Class<?> type = o.getClass();
		return type.isAnonymousClass() ? type.getSuperclass().getSimpleName() : type.getSimpleName();
	}

	private static void print(IEntity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			System.out.println(indent + name(child) + " at " + child.getX() + "," + child.getY()
					+ (child.isVisible() ? "" : " (hidden)"));
			print(child, indent + "  ");
		}
	}
}
