/*
 * Holds a static debug-mode flag set through setIsInDebugMode.
 */
package com.zaltafen.server.communication.tools;

public class DebugLogger {

	private static boolean mIsInDebugMode;

	public static void setIsInDebugMode(boolean isInDebugMode) {
		mIsInDebugMode = isInDebugMode;
	}
}
