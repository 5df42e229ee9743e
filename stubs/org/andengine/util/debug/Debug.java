// Stand-in for AndEngine's Debug.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	public static void e(Throwable throwable) { Log.e("AndEngine", String.valueOf(throwable), throwable); }
}
