/*
 * Replaces the default handler for uncaught exceptions with one that sends the full stack trace,
 * including each chained cause, to DebugActivity. It schedules that screen through AlarmManager
 * with a one-shot PendingIntent and then kills the current process.
 */
package com.my.quran.tagalog;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application {
	
	/**
	 * Keeps the handler that was in place before this one is installed.
	 */
	private Thread.UncaughtExceptionHandler _handler;
	@Override
	public void onCreate() {
		_handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread _thread, Throwable _ex) {
				Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("error", getStackTrace(_ex));
				// FLAG_ONE_SHOT lets this PendingIntent be used only once.
				PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
				AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
				// The process ends right after scheduling, so DebugActivity can only be started by
				// the alarm, in a new process.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(2);
				_handler.uncaughtException(_thread, _ex);
			}
		});
		super.onCreate();
	}
	
	
	private String getStackTrace(Throwable _ex) {
		Throwable cause = _ex;
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// Walks the cause chain and prints each throwable into the same writer in turn.
		while (cause != null){
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		String result = sw.toString();
		pw.close();
		return result;
	}
	
	
}
