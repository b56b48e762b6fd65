/*
 * AlertDialog subclass exposing construction from a Context, which AlertDialog keeps protected.
 */
package com.zaltafen.pmx_client.views;

import android.app.AlertDialog;
import android.content.Context;

public class CustomAlertDialog extends AlertDialog {

	public CustomAlertDialog(Context context) {
		super(context);
	}
}
