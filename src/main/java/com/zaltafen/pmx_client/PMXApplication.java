/*
 * Application subclass that, on process start, builds the app-wide helpers and hands out the
 * application context, display metrics and a shared image loader through static getters. onCreate
 * stores itself first. It then sets up the default helpers, the image loader and server
 * communication in that order, schedules an alarm and touches the billing helper. Last, it
 * registers a crash handler unless the build is a development app. Server setup sets the base URL
 * before creating ServerHelper, then applies the user agent, auth token, preview flag and
 * debug-logging flag taken from Branding and preferences.
 */
package com.zaltafen.pmx_client;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.zaltafen.pmx_client.database.DatabaseAdapter;
import com.zaltafen.pmx_client.utils.Branding;
import com.zaltafen.pmx_client.utils.InstanceStateHelper;
import com.zaltafen.pmx_client.utils.PreferencesHelper;
import com.zaltafen.pmx_client.utils.Toaster;
import com.zaltafen.pmx_client.utils.alarm.AlarmReceiver;
import com.zaltafen.pmx_client.utils.crashreport.ExceptionHandler;
import com.zaltafen.pmx_client.utils.download.DownloadManager;
import com.zaltafen.pmx_client.utils.inappbilling.InAppBillingHelper;
import com.zaltafen.pmx_client.utils.io.BitmapLruCache;
import com.zaltafen.server.communication.ServerHelper;
import com.zaltafen.server.communication.ServerUrlHolder;
import com.zaltafen.server.communication.exceptions.BaseServerUrlException;
import com.zaltafen.server.communication.tools.DebugLogger;

public class PMXApplication extends Application {

	private static Application mApplication;
	
	private static DisplayMetrics mDisplayMetrics;
	private static ImageLoader mImageLoader;

	private static final String LOG_TAG = PMXApplication.class.getSimpleName();

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Set before any setup step so that the static getInstance already returns this context
		// while the helpers below are created.
		mApplication = this;
		
		// Must run before initServerCommunication, which reads Branding and PreferencesHelper
		// values created here.
		initDefaultThings();
		initImageLoader();
		initServerCommunication();
		
		
		AlarmReceiver.setAlarm(this);
		InAppBillingHelper.getInstance(); // Initializes the helper
		
		handleExceptionHandler();
	}

	private void initDefaultThings() {
		InstanceStateHelper.instantiate();
		Toaster.instantiate(this);
		DatabaseAdapter.getInstance(); // instantiates database
		DownloadManager.instantiate();
		Branding.instantiate(this); // instantiates the branding information
		PreferencesHelper.instantiate();
	}

	private void initImageLoader() {
		final RequestQueue reqQueue = Volley.newRequestQueue(this);
		// One Volley request queue with a bitmap LRU cache backs the single loader that all
		// callers share.
		mImageLoader = new ImageLoader(reqQueue, new BitmapLruCache());
	}

	private void initServerCommunication() {
		trySetBaseServerUrl();
		ServerHelper.instantiate(this);
		
		handleAmazonSpecificUserAgent();

		ServerHelper.setAuthToken(PreferencesHelper.getAuthToken());
		ServerHelper.setIsPreviewApp(Branding.isDebug());
		DebugLogger.setIsInDebugMode(Branding.isDebugLoggingEnabled());
	}

	private void handleAmazonSpecificUserAgent() {
		if(Branding.isAmazonAppStore()) {
			ServerHelper.setAmazonSpecificUserAgent(this);
		}
	}

	private void trySetBaseServerUrl() {
		// A failure to set the base URL is only logged, and startup continues.
		try {
			ServerUrlHolder.setBaseServerUrl(Branding.getString("base_url"));
		} catch(BaseServerUrlException e) {
			Log.e(LOG_TAG, ":: trySetBaseServerUrl :: "+e.getMessage(), e);
		}
	}

	private void handleExceptionHandler() {
		if(!Branding.isDevelopmentApp()) {
			ExceptionHandler.register();
		}
	}

	public static DisplayMetrics getDisplayMetrics() {
		// Reads the metrics from the application resources on the first call and returns that same
		// cached object on later calls.
		if (mDisplayMetrics == null) {
			mDisplayMetrics = getInstance().getResources().getDisplayMetrics();
		}

		return mDisplayMetrics;
	}

	public static Context getInstance() {
		return mApplication;
	}
	
	/**
	 * Null until onCreate has run initImageLoader.
	 */
	public static ImageLoader getImageLoader() {
		return mImageLoader;
	}
}
