/*
 * Eagerly created singleton; getInstance always returns the instance built at class load.
 */
package com.zaltafen.pmx_client.utils.inappbilling;

public class InAppBillingHelper {

	private static final InAppBillingHelper mInstance = new InAppBillingHelper();

	public static InAppBillingHelper getInstance() {
		return mInstance;
	}
}
