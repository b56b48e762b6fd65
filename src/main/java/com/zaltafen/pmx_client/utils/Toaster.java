/*
 * Shows short toasts using the context stored by instantiate, which must be called before show.
 */
package com.zaltafen.pmx_client.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

	private static Context mContext;

	public static void instantiate(Context context) {
		mContext = context;
	}

	public static void show(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
}
