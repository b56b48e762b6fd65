/*
 * Holds, as a string constant, the name of the app's cloud-to-device message permission.
 */
package com.zaltafen.pmx_client;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.pressmatrix.gamermag.permission.C2D_MESSAGE";
	}
}
