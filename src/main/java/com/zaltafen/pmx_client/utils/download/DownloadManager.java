/*
 * Holds one static instance, replaced by a new one on each instantiate call.
 */
package com.zaltafen.pmx_client.utils.download;

public class DownloadManager {

	private static DownloadManager mInstance;

	public static void instantiate() {
		mInstance = new DownloadManager();
	}
}
