/*
 * Starts DebugActivity with an Intent whose "error" extra holds a sample exception text. It then
 * checks that the dialog shows that text unchanged and that its positive button finishes the
 * activity.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest extends AppTest {
	
	@Test
	public void showsTheCrashReportUntilClosed() {
		Intent crash = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("error", "java.lang.IllegalStateException: boom");
		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, crash).setup().get();
		AlertDialog report = dialog();
		assertEquals("java.lang.IllegalStateException: boom", shadowOf(report).getMessage().toString());
		// This is the dialog's only button, labelled "End Application".
		press(report, AlertDialog.BUTTON_POSITIVE);
		assertTrue(debug.isFinishing());
	}
}
