/*
 * Static holder for request settings: user agent, auth token and preview flag.
 */
package com.zaltafen.server.communication;

import android.content.Context;

public class ServerHelper {

	private static String mUserAgent;
	private static String mAuthToken;
	private static boolean mIsPreviewApp;

	public static void instantiate(Context context) {
		mUserAgent = context.getPackageName();
	}

	public static void setAuthToken(String authToken) {
		mAuthToken = authToken;
	}

	public static void setIsPreviewApp(boolean isPreviewApp) {
		mIsPreviewApp = isPreviewApp;
	}

	public static void setAmazonSpecificUserAgent(Context context) {
		// Overwrites the agent that instantiate set, so it must run after instantiate or be undone
		// by it.
		mUserAgent = context.getPackageName() + " (Amazon AppStore)";
	}
}
