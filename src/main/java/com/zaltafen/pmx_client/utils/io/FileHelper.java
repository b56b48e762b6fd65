/*
 * Counts and deletes edition folders under files/editions; only subdirectories count, and a
 * missing folder gives 0.
 */
package com.zaltafen.pmx_client.utils.io;

import com.zaltafen.pmx_client.PMXApplication;

import java.io.File;

public class FileHelper {

	private static File getEditionsFolder() {
		return new File(PMXApplication.getInstance().getFilesDir(), "editions");
	}

	public static int getAmountOfEditionsOnDisk() {
		final File[] editionFolders = getEditionsFolder().listFiles(File::isDirectory);
		return editionFolders == null ? 0 : editionFolders.length;
	}

	public static void deleteEdition(String editionId) {
		deleteRecursively(new File(getEditionsFolder(), editionId));
	}

	private static void deleteRecursively(File file) {
		final File[] children = file.listFiles();
		if(children != null) {
			for(File child : children) {
				// Children go first because File.delete fails on a non-empty directory; a plain
				// file has null children and is deleted directly.
				deleteRecursively(child);
			}
		}
		file.delete();
	}
}
