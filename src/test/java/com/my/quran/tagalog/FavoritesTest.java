/*
 * Drives the Favorites page under Robolectric as a user would. Favorites are made by tapping stars
 * on the reading page, reached through ReadingpageActivityTest.jumpTo. The tests then check the
 * order and contents of the cards, the row menu's Edit and Remove, and the page menu's Backup,
 * Reset and Restore. Restore is tested both from the default backup file and from a file chosen in
 * a picker. Results are read from the "bookmark" JSON in preferences "f", from toasts, from the
 * backup file and from the activity a restore starts.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTest {
	
	static String backup() {
		// Backup writes this file and the default Restore reads it, as the backup and restore test
		// checks by comparing its contents.
		return FileUtil.getExternalStorageDir().concat("/QuranTagalog backups/bookmarkbackup.jsd");
	}
	
	/** Favourites verses 1:2 and then 1:5 on the reading page, then shows Favorites on a new home screen. */
	static MainActivity withFavorites() {
		ReadingpageActivity reading = ReadingpageActivityTest.jumpTo(startMain(), "1");
		// Rows are 0-based, so rows 1 and 4 are verses 1:2 and 1:5, starred in that order.
		tap(ReadingpageActivityTest.row(reading, 1).findViewById(R.id.inline_fave));
		tap(ReadingpageActivityTest.row(reading, 4).findViewById(R.id.inline_fave));
		// A fresh home screen is started so the Favorites page is built from the "bookmark" list
		// just saved.
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot2));
		return main;
	}
	
	static RecyclerView favorites(MainActivity _main) {
		return page(_main, 1).findViewById(R.id.recyclerview1);
	}
	
	/** Chooses an item of the Favorites menu (the jump button on that page). */
	static void menu(MainActivity _main, String _item) {
		tap(_main.findViewById(R.id.jumpbutton));
		choose(_item);
	}
	
	@Test
	public void pageListsNewestFirstAndOpensTheVerse() {
		MainActivity main = withFavorites();
		assertEquals(View.GONE, page(main, 1).findViewById(R.id.alert_linear).getVisibility());
		View newest = card(favorites(main), 0);
		assertEquals("No description", ((TextView) newest.findViewById(R.id.title)).getText().toString());
		// Card 0 holds 1:5, the verse starred last, because the page lists the newest first; a
		// card with an empty description shows "No description".
		assertEquals("Al-Fatihah 1:5", ((TextView) newest.findViewById(R.id.reference)).getText().toString());
		tap(newest);
		ReadingpageActivity reading = follow(main, ReadingpageActivity.class);
		assertEquals("The Opening", ((TextView) reading.findViewById(R.id.textview1)).getText().toString());
		// The tapped card's verse 1:5 is row 4 once the reading page has scrolled to it.
		assertEquals(4, ((ListView) reading.findViewById(R.id.listview1)).getFirstVisiblePosition());
	}
	
	@Test
	public void verseUnstarredOnTheReadingPageLeavesThePageOnReturn() {
		ActivityController<MainActivity> home = launchMain();
		MainActivity main = home.get();
		tap(ReadingpageActivityTest.row(ReadingpageActivityTest.jumpTo(main, "2"), 1).findViewById(R.id.inline_fave));
		// Taking the same home screen through stop and restart makes it show the newly starred
		// verse without a new activity.
		home.pause().stop().restart().start().resume();
		tap(main.findViewById(R.id.dot2));
		assertEquals(View.GONE, page(main, 1).findViewById(R.id.alert_linear).getVisibility());
		tap(card(favorites(main), 0));
		tap(ReadingpageActivityTest.row(follow(main, ReadingpageActivity.class), 1).findViewById(R.id.inline_fave));
		home.pause().stop().restart().start().resume();
		// Unstarring the only favorite empties the list, so the page shows its empty-state view
		// again.
		assertEquals(View.VISIBLE, page(main, 1).findViewById(R.id.alert_linear).getVisibility());
	}
	
	@Test
	public void rowMenuEditsOnlyANewDescriptionAndRemovesTheVerse() {
		MainActivity main = withFavorites();
		tap(card(favorites(main), 0).findViewById(R.id.imageview1));
		choose("Edit");
		AlertDialog edit = dialog();
		EditText description = edit.findViewById(R.id.edittext1);
		assertEquals("No description", description.getText().toString());
		// Saving the unchanged placeholder or an empty description must leave the dialog open and
		// the stored list unchanged.
		tap(edit.findViewById(R.id.save));
		description.setText("");
		tap(edit.findViewById(R.id.save));
		assertTrue(edit.isShowing());
		assertFalse(prefs("f").getString("bookmark", "").contains("Morning"));
		description.setText("Morning");
		tap(edit.findViewById(R.id.save));
		assertFalse(edit.isShowing());
		// Index 1 in storage is the 1:5 entry, since the list keeps the order of adding while the
		// page shows it reversed.
		assertEquals("Morning", ReadingpageActivityTest.bookmarks().get(1).get("t"));
		// Card 1 is now 1:2; removing it leaves only the entry with "pos" "5" and sets the flag
		// for 1:2's Arabic text back to "notchecked".
		tap(card(favorites(main), 1).findViewById(R.id.imageview1));
		choose("Remove");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, ReadingpageActivityTest.bookmarks().size());
		assertEquals("5", ReadingpageActivityTest.bookmarks().get(0).get("pos"));
		assertEquals("notchecked", prefs("f").getString("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", ""));
	}
	
	@Test
	public void menuRefusesToResetOrBackUpNothing() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot2));
		menu(main, "Reset");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Nothing to clear", toast());
		menu(main, "Backup");
		assertEquals("Favorites empty nothing to backup.", toast());
		// With nothing saved, Backup must not create the file at all.
		assertFalse(new File(backup()).exists());
	}
	
	@Test
	public void menuBacksUpResetsAndRestoresFromTheDefaultFile() {
		MainActivity main = withFavorites();
		String saved = prefs("f").getString("bookmark", "");
		menu(main, "Backup");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The file holds the stored JSON exactly as it was, character for character.
		assertEquals(saved, FileUtil.readFile(backup()));
		menu(main, "Reset");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Cleared", toast());
		assertEquals("", prefs("f").getString("bookmark", ""));
		menu(main, "Restore");
		AlertDialog restore = dialog();
		assertEquals("Restore from backup", shadowOf(restore).getTitle().toString());
		press(restore, AlertDialog.BUTTON_POSITIVE);
		assertEquals(saved, prefs("f").getString("bookmark", ""));
		// A successful restore starts a new home screen, which opens on the Favorites page.
		MainActivity reopened = follow(main, MainActivity.class);
		assertEquals("Favorites", ((TextView) reopened.findViewById(R.id.textview1)).getText().toString());
	}
	
	@Test
	public void locateFileRefusesAnotherNameAndRestoresThePickedBackup() {
		MainActivity main = withFavorites();
		String saved = prefs("f").getString("bookmark", "");
		File moved = new File(FileUtil.getExternalStorageDir(), "Download/bookmarkbackup.jsd");
		File other = new File(FileUtil.getExternalStorageDir(), "Download/notes.txt");
		FileUtil.writeFile(moved.getPath(), saved);
		// Both files hold a valid list; only the name of notes.txt differs, so any refusal can
		// come from the name alone.
		FileUtil.writeFile(other.getPath(), saved);
		menu(main, "Reset");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		menu(main, "Restore");
		AlertDialog locate = dialog();
		tap(locate.findViewById(R.id.restore_tv));
		assertEquals("Pick the backup file first.", toast());
		tap(locate.findViewById(R.id.buttontv));
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		// Picking a file Uri for notes.txt gives "Invalid backup file", and a restore tapped
		// afterwards leaves "bookmark" empty.
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
		assertEquals("Invalid backup file", toast());
		tap(locate.findViewById(R.id.restore_tv));
		assertEquals("", prefs("f").getString("bookmark", ""));
		// A "primary:" document id maps to the external storage directory plus
		// "/Download/bookmarkbackup.jsd", the same string as moved.getPath(), which is what
		// FileUtil.convertUriToFilePath builds from such an id.
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/bookmarkbackup.jsd")));
		assertEquals(moved.getPath(), ((EditText) locate.findViewById(R.id.pathtv)).getText().toString());
		tap(locate.findViewById(R.id.restore_tv));
		assertEquals("✓ Data restored", toast());
		assertEquals(saved, prefs("f").getString("bookmark", ""));
		MainActivity reopened = follow(main, MainActivity.class);
		assertEquals("Favorites", ((TextView) reopened.findViewById(R.id.textview1)).getText().toString());
		// On the Notes page, the Restore dialog starts with no picked path and stores nothing
		// under "backup".
		tap(main.findViewById(R.id.dot3));
		menu(main, "Restore");
		tap(dialog().findViewById(R.id.restore_tv));
		assertEquals("Pick the backup file first.", toast());
		assertEquals("", prefs("f").getString("backup", ""));
	}
}
