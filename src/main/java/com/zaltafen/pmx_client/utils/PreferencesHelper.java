/*
 * Static access to the app's default SharedPreferences; instantiate must run first, since every
 * accessor uses mPreferences.
 */
package com.zaltafen.pmx_client.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltafen.pmx_client.PMXApplication;

public class PreferencesHelper {

	private static SharedPreferences mPreferences;

	public static void instantiate() {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(PMXApplication.getInstance());
	}

	public static String getAuthToken() {
		return mPreferences.getString("auth_token", null);
	}

	public static int getAmountOfEditionsToKeep() {
		// Falls back to 5 until a value is saved; getAuthToken likewise returns null when none is
		// stored.
		return mPreferences.getInt("amount_of_editions_to_keep", 5);
	}

	public static void setAmountOfEditionsToKeep(int amount) {
		mPreferences.edit().putInt("amount_of_editions_to_keep", amount).apply();
	}
}
