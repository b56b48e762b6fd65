/*
 * Validates and stores the base server URL.
 */
package com.zaltafen.server.communication;

import com.zaltafen.server.communication.exceptions.BaseServerUrlException;

public class ServerUrlHolder {

	private static String mBaseServerUrl;

	public static void setBaseServerUrl(String baseServerUrl) throws BaseServerUrlException {
		if(!baseServerUrl.matches("https?://[^\\s/]+.*")) {
			throw new BaseServerUrlException("Not an http(s) URL: " + baseServerUrl);
		}
		mBaseServerUrl = baseServerUrl;
	}
}
