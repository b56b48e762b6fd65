/*
 * Receiver for an inexact daily alarm that setAlarm schedules, first firing about a day after the
 * call.
 */
package com.zaltafen.pmx_client.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public static void setAlarm(Context context) {
		// Request code 0 with the same intent yields the same PendingIntent, so calling setAlarm
		// again replaces the alarm instead of adding a second one.
		final PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
		context.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
	}
}
