/*
 * Checked exception whose message DebugBrandingSettingsActivity shows as a toast.
 */
package com.zaltafen.server.communication.exceptions;

public class BaseServerUrlException extends Exception {

	public BaseServerUrlException(String message) {
		super(message);
	}
}
