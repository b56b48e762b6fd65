/*
 * Builds, without showing, a two-button alert whose title, message and button labels come from
 * string resource ids.
 */
package com.zaltafen.pmx_client.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.zaltafen.pmx_client.views.CustomAlertDialog;

public class DialogHelper {

	public static CustomAlertDialog getAlertDialog(Context context, int title, int message, int positiveButton,
			int negativeButton, DialogInterface.OnClickListener buttonListener) {
		final CustomAlertDialog alertDialog = new CustomAlertDialog(context);
		alertDialog.setTitle(title);
		alertDialog.setMessage(context.getString(message));
		// Both buttons share one listener, which must tell them apart by its which argument,
		// BUTTON_POSITIVE or BUTTON_NEGATIVE.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveButton), buttonListener);
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeButton), buttonListener);
		return alertDialog;
	}
}
