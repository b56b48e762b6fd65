/*
 * Shows an untitled indeterminate progress dialog and keeps the latest one statically; dismiss
 * closes it and clears the reference, so a repeat call does nothing.
 */
package com.zaltafen.pmx_client.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {

	private static ProgressDialog mProgressDialog;

	public static void show(Context context, boolean cancelable) {
		mProgressDialog = ProgressDialog.show(context, null, null, true, cancelable);
	}

	public static void dismiss() {
		if(mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
}
