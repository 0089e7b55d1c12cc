/*
 * Checks the home screen under Robolectric. The cases cover loading the 11 sample verses into
 * "jsd" once storage is allowed, the Chapters list, the one-time notice, and the splash that opens
 * only while "splash" is empty. They also cover the page dots and back presses, opening a chapter,
 * the jump-to-verse dialog with its range check, and the watch-ad reminder. Results are read from
 * preferences "asset", "f" and "button", from toasts and dialogs, and from the Intents the home
 * screen starts.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
	
	@Test
	public void startLoadsTheVersesShowsChaptersAndOpensTheSplashOnce() {
		MainActivity main = startMain();
		// The 11 sample verses are 7 of surah 1 and 4 of surah 112.
		assertEquals(11, new Gson().fromJson(prefs("asset").getString("jsd", ""), ArrayList.class).size());
		assertEquals("Chapters", ((TextView) main.findViewById(R.id.textview1)).getText().toString());
		ListView chapters = page(main, 0).findViewById(R.id.listview1);
		// The 11 verses group into two chapters, so row 1 is surah 112.
		assertEquals(2, chapters.getCount());
		TextView row = chapters.getAdapter().getView(1, null, chapters).findViewById(R.id.textview1);
		assertEquals("112. Sincerity", row.getText().toString());
		// The one-time notice stays until Close is pressed.
		AlertDialog notice = dialog();
		assertEquals("Ad banner free", shadowOf(notice).getTitle().toString());
		press(notice, AlertDialog.BUTTON_POSITIVE);
		// Closing the notice stores "adalert" as "hide" in preferences "button", which is what
		// keeps it from showing again.
		assertEquals("hide", prefs("button").getString("adalert", ""));
		assertTrue(ShadowToast.showedToast("Ad is ready to play"));
		// The splash marks itself shown and closes after its delay.
		SplashActivity splash = follow(main, SplashActivity.class);
		assertFalse(prefs("f").getString("splash", "").isEmpty());
		// Two seconds is longer than the splash's 1500 ms delay, so its finish() has run.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		// While "splash" is set a new home screen does not open it again.
		startMain();
		// With "splash" still set, starting another home screen starts no activity at all.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
	
	@Test
	public void setupWaitsForThePermissionAnswer() {
		// No permissions are granted here, so "jsd" stays empty until the permission answer
		// arrives.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("", prefs("asset").getString("jsd", ""));
		// Request code 1000 with empty arrays is enough to make the home screen load the verses.
		main.onRequestPermissionsResult(1000, new String[0], new int[0]);
		assertEquals(11, new Gson().fromJson(prefs("asset").getString("jsd", ""), ArrayList.class).size());
	}
	
	@Test
	public void dotsSwitchPagesAndBackMovesLeftThenExitsOnTheSecondPress() {
		MainActivity main = startMain();
		TextView toolbar = main.findViewById(R.id.textview1);
		View addbutton = main.findViewById(R.id.addbutton);
		tap(main.findViewById(R.id.dot2));
		assertEquals("Favorites", toolbar.getText().toString());
		// Moving between pages also stores which menu the jump button opens: "menu1" for
		// Favorites, "menu2" for Notes and "jump" for Chapters.
		assertEquals("menu1", prefs("button").getString("button", ""));
		assertEquals(View.GONE, addbutton.getVisibility());
		tap(main.findViewById(R.id.dot3));
		assertEquals("Notes", toolbar.getText().toString());
		assertEquals("menu2", prefs("button").getString("button", ""));
		assertEquals(View.VISIBLE, addbutton.getVisibility());
		main.onBackPressed();
		idle();
		assertEquals("Favorites", toolbar.getText().toString());
		main.onBackPressed();
		idle();
		assertEquals("Chapters", toolbar.getText().toString());
		assertEquals("jump", prefs("button").getString("button", ""));
		// From Chapters, the first back press only shows a toast; the second one finishes the
		// activity.
		main.onBackPressed();
		assertEquals("Click again to exit", toast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
	
	@Test
	public void aChapterOpensTheReadingPageAtItsFirstVerse() {
		MainActivity main = startMain();
		// Row 1 is surah 112, so "save" holds its 4 verses and "fab" is "112" before the reading
		// page opens.
		tapRow(page(main, 0).findViewById(R.id.listview1), 1);
		Intent reading = shadowOf(main).getNextStartedActivity();
		assertEquals(ReadingpageActivity.class.getName(), reading.getComponent().getClassName());
		assertEquals("0", reading.getStringExtra("pos"));
		assertEquals("Sincerity", reading.getStringExtra("title"));
		assertEquals("112", prefs("f").getString("fab", ""));
		assertEquals(4, new Gson().fromJson(prefs("asset").getString("save", ""), ArrayList.class).size());
	}
	
	@Test
	public void jumpDialogOpensTheVerseAndRefusesNumbersPastTheSurah() {
		MainActivity main = startMain();
		// Consumes the splash Intent started at launch, so the later checks see only what the jump
		// dialog starts.
		shadowOf(main).getNextStartedActivity();
		tap(main.findViewById(R.id.jumpbutton));
		AlertDialog jump = dialog();
		Spinner surah = jump.findViewById(R.id.spinner1);
		EditText verse = jump.findViewById(R.id.edittext1);
		TextView ok = jump.findViewById(R.id.textview4);
		// Spinner position 111 is surah 112, and the hint then gives its range of 1 to 4.
		surah.setSelection(111);
		idle();
		assertEquals("Enter between 1 to 4 ", verse.getHint().toString());
		// With no verse number entered, OK starts nothing and shows no range toast.
		tap(ok);
		assertNull(shadowOf(main).getNextStartedActivity());
		verse.setText("5");
		tap(ok);
		assertEquals("This surah have 4  verses only", toast());
		assertNull(shadowOf(main).getNextStartedActivity());
		verse.setText("3");
		tap(ok);
		Intent reading = shadowOf(main).getNextStartedActivity();
		assertEquals(ReadingpageActivity.class.getName(), reading.getComponent().getClassName());
		// Verse 3 becomes the 0-based row "2", and the title comes from the jump dialog rather
		// than from the chapter row.
		assertEquals("2", reading.getStringExtra("pos"));
		assertEquals("Al-Ikhlas", reading.getStringExtra("title"));
		assertEquals(4, new Gson().fromJson(prefs("asset").getString("save", ""), ArrayList.class).size());
	}
	
	@Test
	public void watchAdShowsTheReminderThenPlaysTheAdForItsReward() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.watchad));
		AlertDialog reminder = dialog();
		assertEquals("Reminder", shadowOf(reminder).getTitle().toString());
		// Accepting the reminder stores "ad" as "hide" and shows the three thank-you toasts
		// checked below.
		press(reminder, AlertDialog.BUTTON_POSITIVE);
		assertEquals("hide", prefs("button").getString("ad", ""));
		assertTrue(ShadowToast.showedToast("Jazaakumullahu khayran!"));
		assertTrue(ShadowToast.showedToast("Shukran for your sadaqah!"));
		assertTrue(ShadowToast.showedToast("Baarakallahu feekum"));
	}
}
