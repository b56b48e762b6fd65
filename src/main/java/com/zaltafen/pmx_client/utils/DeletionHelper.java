/*
 * Deletes, off the main thread, the least recently opened editions beyond the kept amount, then
 * notifies the listener on the main thread.
 */
package com.zaltafen.pmx_client.utils;

import android.os.AsyncTask;

import com.zaltafen.pmx_client.database.DatabaseAdapter;
import com.zaltafen.pmx_client.listener.AutomatikInvokerTaskListener;
import com.zaltafen.pmx_client.utils.io.FileHelper;

public class DeletionHelper {

	public void cancelOrDeleteAllLeastRecentlyOpenedEditionsOverLimitAsync(final AutomatikInvokerTaskListener<Void> listener) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				final int amountOverLimit = FileHelper.getAmountOfEditionsOnDisk() - PreferencesHelper.getAmountOfEditionsToKeep();
				final DatabaseAdapter databaseAdapter = DatabaseAdapter.getInstance();
				// Example: 6 folders with 4 kept gives 2, so the two oldest ids lose their folder
				// and row; a negative surplus is clamped to 0 so the query returns nothing.
				for(String editionId : databaseAdapter.getLeastRecentlyOpenedEditionIds(Math.max(amountOverLimit, 0))) {
					FileHelper.deleteEdition(editionId);
					databaseAdapter.deleteEdition(editionId);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				listener.onTaskFinished(result);
			}
		}.execute();
	}
}
