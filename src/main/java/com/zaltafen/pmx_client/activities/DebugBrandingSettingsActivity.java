/*
 * Debug screen that stores a typed base server URL through ServerUrlHolder, closing only when that
 * class accepts it.
 */
package com.zaltafen.pmx_client.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaltafen.pmx_client.R;
import com.zaltafen.pmx_client.utils.Toaster;
import com.zaltafen.server.communication.ServerUrlHolder;
import com.zaltafen.server.communication.exceptions.BaseServerUrlException;

public class DebugBrandingSettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_debug_branding_settings);
	}

	/**
	 * Public with a single View parameter, matching the android:onClick convention.
	 */
	public void onClickSave(View view) {
		try {
			final EditText baseServerUrl = findViewById(R.id.base_server_url);
			ServerUrlHolder.setBaseServerUrl(baseServerUrl.getText().toString());
			// Reached only when the URL was accepted; a rejected one leaves the screen open with
			// the exception message toasted.
			finish();
		} catch(BaseServerUrlException e) {
			Toaster.show(e.getMessage());
		}
	}
}
