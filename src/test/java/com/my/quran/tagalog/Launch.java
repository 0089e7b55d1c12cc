package com.my.quran.tagalog;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the app in its host (Robolectric) as a user who allows storage, and prints
 * what the screen shows. Not a test; run it with mvn -B -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends AppTest {
	
	@Test
	public void launch() {
		MainActivity main = startMain();
		System.out.println("Screen: " + ((TextView) main.findViewById(R.id.textview1)).getText());
		ListView chapters = page(main, 0).findViewById(R.id.listview1);
		for (int row = 0; row < chapters.getCount(); row++) {
			// Rows come straight from the adapter, since the list is not laid out here.
			System.out.println("  " + ((TextView) chapters.getAdapter().getView(row, null, chapters).findViewById(R.id.textview1)).getText());
		}
		// dialog() returns the latest dialog even after it is dismissed, so only one still showing
		// is printed.
		if (dialog() != null && dialog().isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog()).getTitle());
		}
	}
}
