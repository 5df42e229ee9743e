/*
 * Checks FileUtils against Robolectric's external storage. The expected bytes for each font are
 * rebuilt by joining its asset pieces in the order the asset manager lists them, then compared
 * with the .ttf written under "myfonts". A second test shows that an existing folder stops font
 * creation, and uses the file helpers on one path.
 */
package com.dallazo.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final File fonts = new File(Environment.getExternalStorageDirectory(), "myfonts");

	@Test
	public void fontsAreJoinedFromAssetPieces() throws Exception {
		// createFonts must run first, because the loop reads the .ttf files it writes.
		new FileUtils(ctx).createFonts();
		for (String name : new String[] {"ygyjfcs", "qianmingti", "katong"}) {
			ByteArrayOutputStream want = new ByteArrayOutputStream();
			for (String piece : ctx.getAssets().list(name)) {
				try (InputStream in = ctx.getAssets().open(name + "/" + piece)) {
					want.write(in.readAllBytes());
				}
			}
			// Any difference in piece order or a missing piece makes the byte arrays differ.
			assertArrayEquals(want.toByteArray(), Files.readAllBytes(new File(fonts, name + ".ttf").toPath()));
		}
	}

	@Test
	public void existingFolderSkipsFontsAndHelpersManageFiles() {
		FileUtils fu = new FileUtils(ctx);
		// Creating the folder first makes createFonts write nothing, so the listing stays empty.
		fu.createSDDir("myfonts");
		fu.createFonts();
		assertEquals(0, fonts.list().length);
		fu.createSDFile("myfonts/x");
		// The paths are relative to external storage, so "myfonts/x" lands inside the same folder
		// checked above.
		assertTrue(fu.isFileExits("myfonts/x"));
		fu.deleteSDFile("myfonts/x");
		assertFalse(fu.isFileExits("myfonts/x"));
	}
}
