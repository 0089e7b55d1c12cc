/*
 * Checks the reading page by opening it the way the jump dialog does and building verse rows
 * straight from its adapter. row passes a null recycled view, so each call makes a fresh row that
 * reflects the current stored state. bookmarks() parses the "bookmark" preference as a JSON list
 * of maps. The tests cover where the page lands, the favourite toggle, the note action from a
 * verse, and the settings that hide a text.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingpageActivityTest extends AppTest {
	
	/** Opens the reading page as the jump dialog does, at surah 1 and the given verse. */
	static ReadingpageActivity jumpTo(MainActivity _main, String _verse) {
		tap(_main.findViewById(R.id.jumpbutton));
		AlertDialog jump = dialog();
		((EditText) jump.findViewById(R.id.edittext1)).setText(_verse);
		// Tapping this control confirms the jump and opens the reading page.
		tap(jump.findViewById(R.id.textview4));
		return follow(_main, ReadingpageActivity.class);
	}
	
	static View row(ReadingpageActivity _reading, int _position) {
		ListView verses = _reading.findViewById(R.id.listview1);
		// A row fetched this way is detached from the list, so after a change it has to be fetched
		// again to show the new state.
		return verses.getAdapter().getView(_position, null, verses);
	}
	
	static ArrayList<HashMap<String, Object>> bookmarks() {
		return new Gson().fromJson(prefs("f").getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
	}
	
	@Test
	public void showsTheChosenSurahAtTheChosenVerse() {
		ReadingpageActivity reading = jumpTo(startMain(), "5");
		assertEquals("Al-Fatihah", ((TextView) reading.findViewById(R.id.textview1)).getText().toString());
		ListView verses = reading.findViewById(R.id.listview1);
		// Surah 1 has 7 verses, and verse 5 is placed first at zero-based position 4.
		assertEquals(7, verses.getCount());
		assertEquals(4, verses.getFirstVisiblePosition());
		View fifth = row(reading, 4);
		assertEquals("1:5", ((TextView) fifth.findViewById(R.id.verse)).getText().toString());
		assertEquals("You alone we worship, and You alone we ask for help.", ((TextView) fifth.findViewById(R.id.english_tv)).getText().toString());
	}
	
	@Test
	public void favouriteToggleAddsThenRemovesTheVerse() {
		ReadingpageActivity reading = jumpTo(startMain(), "2");
		String arabic = "الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ";
		ImageView fave = row(reading, 1).findViewById(R.id.inline_fave);
		// An unmarked verse shows the outline icon.
		assertEquals(R.drawable.fave_out6px_60, shadowOf(fave.getDrawable()).getCreatedFromResId());
		tap(fave);
		HashMap<String, Object> entry = bookmarks().get(0);
		// A new favourite starts with an empty description under "t", and the next keys hold the
		// Arabic text, the Tagalog text, the reference, the verse and the surah.
		assertEquals("", entry.get("t"));
		assertEquals(arabic, entry.get("ca"));
		assertEquals("Ang lahat ng papuri ay kay Allah, ang Panginoon ng lahat ng nilikha.", entry.get("ct"));
		assertEquals("Al-Fatihah 1:2", entry.get("rn"));
		assertEquals("2", entry.get("pos"));
		assertEquals("1", entry.get("chapter"));
		// The mark state is also stored under a key that is the verse's Arabic text itself.
		assertEquals("checked", prefs("f").getString(arabic, ""));
		// Fetched again because the earlier row view does not update after the tap.
		fave = row(reading, 1).findViewById(R.id.inline_fave);
		assertEquals(R.drawable.fave_yellow6p_60, shadowOf(fave.getDrawable()).getCreatedFromResId());
		tap(fave);
		// A second tap removes the entry and stores "notchecked" for that verse.
		assertEquals(0, bookmarks().size());
		assertEquals("notchecked", prefs("f").getString(arabic, ""));
	}
	
	@Test
	public void noteActionOpensTheEditorInVerseModeAndSavesTheNote() {
		ReadingpageActivity reading = jumpTo(startMain(), "1");
		// Row 6 is verse 7, the last verse of the surah.
		tap(row(reading, 6).findViewById(R.id.addnote));
		// A note opened from a verse sets the note mode to "verse".
		assertEquals("verse", prefs("f").getString("note", ""));
		CreatenoteActivity editor = follow(reading, CreatenoteActivity.class);
		assertEquals("CLEAN UP", ((TextView) editor.findViewById(R.id.textview1)).getText().toString());
		// The title is prefilled with the surah name and verse reference.
		assertEquals("Al-Fatihah 1:7", ((EditText) editor.findViewById(R.id.title)).getText().toString());
		assertTrue(((EditText) editor.findViewById(R.id.text)).getText().toString().endsWith("nor of those who went astray."));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// Confirming the dialog on entry stores "hide" under editalert.
		assertEquals("hide", prefs("f").getString("editalert", ""));
		tap(editor.findViewById(R.id.save));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The saved note keeps its verse reference in the stored JSON.
		assertTrue(prefs("f").getString("backup", "").contains("Al-Fatihah 1:7"));
		assertTrue(editor.isFinishing());
		tap(row(reading, 0).findViewById(R.id.addnote));
		// Here the test presses no dialog before editing, now that editalert holds "hide".
		CreatenoteActivity emptied = follow(reading, CreatenoteActivity.class);
		((EditText) emptied.findViewById(R.id.title)).setText("");
		((EditText) emptied.findViewById(R.id.text)).setText("");
		emptied.onBackPressed();
		// When both fields are empty, going back finishes the editor without an unsaved-progress
		// dialog.
		assertTrue(emptied.isFinishing());
	}
	
	@Test
	public void settingsHideATextOfTheReadingPage() {
		MainActivity main = startMain();
		// Takes one started activity off the queue first, so the activity followed after the
		// drawer tap is the settings screen.
		shadowOf(main).getNextStartedActivity();
		tap(main.findViewById(R.id.drawer));
		SettingsActivity settings = follow(main, SettingsActivity.class);
		CheckBox english = settings.findViewById(R.id.english_checkbox);
		assertTrue(english.isChecked());
		tap(english);
		// Unchecking English stores "off".
		assertEquals("off", prefs("f").getString("english", ""));
		View verse = row(jumpTo(main, "1"), 0);
		// Only the English text is hidden; the Tagalog and Arabic texts stay visible.
		assertEquals(View.GONE, verse.findViewById(R.id.english_tv).getVisibility());
		assertEquals(View.VISIBLE, verse.findViewById(R.id.tagalog_tv).getVisibility());
		assertEquals(View.VISIBLE, verse.findViewById(R.id.arabic).getVisibility());
	}
}
