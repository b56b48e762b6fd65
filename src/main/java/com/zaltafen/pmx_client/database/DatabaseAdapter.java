/*
 * SQLite helper that records, per edition id, when it was last opened, and hands out the least
 * recently opened ids so they can be deleted. One instance is created when the class loads and is
 * shared through getInstance.
 */
package com.zaltafen.pmx_client.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltafen.pmx_client.PMXApplication;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAdapter extends SQLiteOpenHelper {

	private static final DatabaseAdapter mInstance = new DatabaseAdapter();

	private DatabaseAdapter() {
		super(PMXApplication.getInstance(), "pmx.db", null, 1);
	}

	public static DatabaseAdapter getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE editions (edition_id TEXT PRIMARY KEY, last_opened INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<String> getLeastRecentlyOpenedEditionIds(int amount) {
		final List<String> editionIds = new ArrayList<String>();
		// Ascending last_opened puts the oldest first; LIMIT 0 yields an empty list, while SQLite
		// treats a negative LIMIT as no limit, which is why DeletionHelper clamps the amount to at
		// least 0.
		final Cursor cursor = getReadableDatabase().rawQuery("SELECT edition_id FROM editions ORDER BY last_opened LIMIT ?",
				new String[] { String.valueOf(amount) });
		while(cursor.moveToNext()) {
			editionIds.add(cursor.getString(0));
		}
		cursor.close();
		return editionIds;
	}

	public void deleteEdition(String editionId) {
		getWritableDatabase().delete("editions", "edition_id = ?", new String[] { editionId });
	}
}
