package com.dx.dxopengl;

import android.util.Log;

public class Logger {
	static int logLevel = 100;

	/**
	 * Only messages at level 100 or above are printed; all go out as errors under the debug tag.
	 */
	public static void logIf(int level, String msg) {
		if (level >= logLevel) {
			Log.e("debug", msg);
		}
	}

	// Disabled: does nothing.
	public static void logInfo(String msg) {
	}

	// Disabled: does nothing.
	public static void logWarn(String msg) {
	}

	// Disabled: does nothing.
	public static void logError(String msg) {
	}

}
