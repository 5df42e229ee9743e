/*
 * Runs the picture gallery with real graphics against the dallazo folder on test external storage.
 * Two saved pictures fill a three-column grid and hide the empty-state message, and tapping one
 * opens ViewActivity on that file. With no pictures, the message stays and the grid is empty, even
 * after the folder appears and the screen resumes.
 */
package com.dallazo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dallazo.util.Constants;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewGroupActivityTest {
	private File dir;

	@Before
	public void setUp() {
		// Points the pictures path, which the adapter and ViewActivity use, at the emulated
		// external storage that dir lives in.
		Constants.PATH = Environment.getExternalStorageDirectory() + "/";
		dir = new File(Environment.getExternalStorageDirectory(), "dallazo");
	}

	private void picture(String name, int w) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			// Each picture is w by 10 pixels, so widths of 20 and 30 tell the two files apart
			// after decoding.
			Bitmap.createBitmap(w, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void gridShowsPicturesAndTapOpensOne() throws Exception {
		dir.mkdirs();
		picture("a.png", 20);
		picture("b.png", 30);
		NewGroupActivity g = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
		assertEquals(View.GONE, g.findViewById(R.id.default_message).getVisibility());
		GridView grid = g.findViewById(R.id.group_gridview);
		assertEquals(3, grid.getNumColumns());
		assertEquals(2, grid.getAdapter().getCount());
		// The order of names is not assumed. Instead, the name at position 1 is read back and then
		// followed through the click.
		String name = (String) grid.getAdapter().getItem(1);
		assertNotNull(((BitmapDrawable) ((ImageView) grid.getAdapter().getView(1, null, grid)).getDrawable()).getBitmap());
		shadowOf(grid).performItemClick(1);
		Intent next = shadowOf(g).getNextStartedActivity();
		assertEquals(name, next.getStringExtra("path"));
		ViewActivity v = Robolectric.buildActivity(ViewActivity.class, next).setup().get();
		ImageView shown = (ImageView) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
		// ViewActivity decodes with the screen width as its target, so min(20, 10) divided by that
		// width is 0. The sample size is therefore 1, and the shown bitmap keeps the file's own
		// width.
		assertEquals(name.equals("a.png") ? 20 : 30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void defaultMessageStaysWithoutPictures() {
		ActivityController<NewGroupActivity> c = Robolectric.buildActivity(NewGroupActivity.class).setup();
		View msg = c.get().findViewById(R.id.default_message);
		assertEquals(View.VISIBLE, msg.getVisibility());
		dir.mkdirs();
		// Creating an empty folder and then pausing and resuming checks that a folder with no
		// files still counts as no pictures.
		c.pause().resume();
		assertEquals(View.VISIBLE, msg.getVisibility());
		assertEquals(0, ((GridView) c.get().findViewById(R.id.group_gridview)).getAdapter().getCount());
	}
}
