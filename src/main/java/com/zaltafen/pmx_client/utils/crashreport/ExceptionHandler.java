/*
 * Default uncaught-exception handler that writes the stack trace to a crash_report_<millis> file
 * in the files directory, then passes the throwable on.
 */
package com.zaltafen.pmx_client.utils.crashreport;

import com.zaltafen.pmx_client.PMXApplication;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Captured at construction, which register does before installing this instance, so it never
	 * points to itself.
	 */
	private final Thread.UncaughtExceptionHandler mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();

	public static void register() {
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		try(PrintWriter writer = new PrintWriter(new File(PMXApplication.getInstance().getFilesDir(), "crash_report_" + System.currentTimeMillis()))) {
			throwable.printStackTrace(writer);
		} catch(IOException e) {
			e.printStackTrace();
		}
		if(mPreviousHandler != null) {
			mPreviousHandler.uncaughtException(thread, throwable);
		}
	}
}
