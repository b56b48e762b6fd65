/*
 * Contract for components that can show and dismiss a progress dialog.
 */
package com.zaltafen.pmx_client.interfaces;

public interface ProgressDialogInterface {

	void showProgressDialog();

	void dismissProgressDialog();
}
