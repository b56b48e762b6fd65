/*
 * Reads branding flags and strings from app resources by name, resolving each name to an
 * identifier in the stored context's package. instantiate must run before any getter, or mContext
 * is null.
 */
package com.zaltafen.pmx_client.utils;

import android.content.Context;

public class Branding {

	private static Context mContext;

	public static void instantiate(Context context) {
		mContext = context;
	}

	public static String getString(String name) {
		return mContext.getString(getIdentifier(name, "string"));
	}

	public static boolean isDebug() {
		return getBool("is_debug");
	}

	public static boolean isDebugLoggingEnabled() {
		return getBool("is_debug_logging_enabled");
	}

	public static boolean isAmazonAppStore() {
		return getBool("is_amazon_app_store");
	}

	public static boolean isDevelopmentApp() {
		return getBool("is_development_app");
	}

	private static boolean getBool(String name) {
		return mContext.getResources().getBoolean(getIdentifier(name, "bool"));
	}

	/**
	 * Returns 0 for an unknown name, and looking up resource 0 throws Resources.NotFoundException.
	 */
	private static int getIdentifier(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}
}
