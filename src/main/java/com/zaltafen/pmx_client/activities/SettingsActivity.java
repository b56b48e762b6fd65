/*
 * Dialog-styled settings screen that shows a SettingsFragment and, when closed, checks whether
 * more editions are on disk than the user wants kept. If so, it asks through an alert dialog and,
 * on confirmation, runs the asynchronous deletion behind a progress dialog, finishing only when
 * the task reports back. Otherwise it finishes at once. The close button and a touch outside the
 * dialog both go through the same check. A debug branding screen can be opened from here, and on
 * its return the app is relaunched at the splash screen.
 */
package com.zaltafen.pmx_client.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltafen.pmx_client.R;
import com.zaltafen.pmx_client.activities.base.BaseDialogActivity;
import com.zaltafen.pmx_client.fragments.SettingsFragment;
import com.zaltafen.pmx_client.listener.AutomatikInvokerTaskListener;
import com.zaltafen.pmx_client.utils.DeletionHelper;
import com.zaltafen.pmx_client.utils.DialogHelper;
import com.zaltafen.pmx_client.utils.PreferencesHelper;
import com.zaltafen.pmx_client.utils.io.FileHelper;
import com.zaltafen.pmx_client.views.CustomAlertDialog;

public class SettingsActivity extends BaseDialogActivity {

	private SettingsFragment mSettingsFragment;
	private CustomAlertDialog mAlertDialog;

	/**
	 * Identifies the return from the debug branding screen in onActivityResult.
	 */
	public final static int DEBUG_REQUEST_CODE = 666;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSettingsFragment = new SettingsFragment();
		// Replaces the LoginFragment that the base onCreate has just placed in the content
		// container.
		replaceFragment(mSettingsFragment);
	}

	public void onClickBrandingAndi(View v) {
		Intent intent = new Intent(this, DebugBrandingSettingsActivity.class);
		startActivityForResult(intent, DEBUG_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		restartAppIfNeeded(requestCode);
	}

	private void restartAppIfNeeded(int requestCode) {
		// Only the request code is checked, so returning from the debug screen with any result,
		// including backing out, relaunches the app.
		if(requestCode == DEBUG_REQUEST_CODE) {
			Intent intent = new Intent(this, SplashScreenActivity.class);
			// CLEAR_TOP drops the activities stacked above an existing splash instance in the
			// task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	public void onClickDialogClose(View view) {
		handleShowStorageLimitReachedDialog();
	}

	private void handleShowStorageLimitReachedDialog() {
		if(shouldShowStorageLimitReachedDialog()) {
			showStorageLimitReachedDialog();
		} else {
			finish();
		}
	}

	private boolean shouldShowStorageLimitReachedDialog() {
		// Strictly greater: with a limit of 5, five editions on disk close without asking, and six
		// prompt.
		return FileHelper.getAmountOfEditionsOnDisk() > PreferencesHelper.getAmountOfEditionsToKeep();
	}

	private void showStorageLimitReachedDialog() {
		final DialogInterface.OnClickListener buttonListener = createStorageLimitReachedDialogButtonListener();
		mAlertDialog = DialogHelper.getAlertDialog(
				this,
				R.string.alert_dialog_should_delete_edition_title,
				R.string.alert_dialog_should_delete_editions_message,
				R.string.ok,
				R.string.cancel,
				buttonListener);
		mAlertDialog.show();
	}

	private DialogInterface.OnClickListener createStorageLimitReachedDialogButtonListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				handleClickOnStorageLimitReachedDialog(which);
			}
		};
	}

	private void handleClickOnStorageLimitReachedDialog(int which) {
		// Only the positive button starts deletion; cancel just closes the alert and leaves the
		// settings dialog open.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			cancelOrDeleteAllLeastRecentlyOpenedEditionsOverLimitAsync();
		}
	}

	private void cancelOrDeleteAllLeastRecentlyOpenedEditionsOverLimitAsync() {
		showProgressDialog();
		new DeletionHelper().cancelOrDeleteAllLeastRecentlyOpenedEditionsOverLimitAsync(new AutomatikInvokerTaskListener<Void>() {
			@Override
			public void onTaskFinished(Void result) {
				dismissProgressDialog();
				// Finishing waits for the deletion callback, so the progress dialog covers the
				// whole task.
				finish();
			}
		});
	}

	@Override
	protected void onDismissDialog() {
		// Without this check, a touch outside while the alert is up would build and show a second
		// alert over the first.
		if(!isAlertDialogShowing()) {
			handleShowStorageLimitReachedDialog();
		}
	}

	private boolean isAlertDialogShowing() {
		return mAlertDialog != null && mAlertDialog.isShowing();
	}
}
