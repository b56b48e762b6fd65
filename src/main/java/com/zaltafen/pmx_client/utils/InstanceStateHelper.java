/*
 * Holds one static instance, replaced by a new one on every instantiate call.
 */
package com.zaltafen.pmx_client.utils;

public class InstanceStateHelper {

	private static InstanceStateHelper mInstance;

	public static void instantiate() {
		mInstance = new InstanceStateHelper();
	}
}
