/*
 * Immediately forwards to SettingsActivity, passing the settings string as the dialog title extra,
 * then finishes so back navigation never returns to this screen.
 */
package com.zaltafen.pmx_client.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltafen.pmx_client.R;
import com.zaltafen.pmx_client.activities.base.BaseDialogActivity;

public class SplashScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startActivity(new Intent(this, SettingsActivity.class).putExtra(BaseDialogActivity.INTENT_EXTRA_TITLE, getString(R.string.settings)));
		finish();
	}
}
