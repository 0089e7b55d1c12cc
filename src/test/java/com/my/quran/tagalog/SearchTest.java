/*
 * Exercises the two search screens: verse search in the Arabic, Tagalog and English texts, and the
 * list search over stored favourites or notes. row builds a fresh row from a list adapter with no
 * recycled view, and the other test classes use it too. The favourites and notes tests start from
 * state built by the helpers of FavoritesTest and NotesTest. They check that filtering, editing
 * and deleting change the shown entry's stored record, at the right index.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
	
	static View row(ListView _list, int _row) {
		return _list.getAdapter().getView(_row, null, _list);
	}
	
	@Test
	public void verseSearchCountsHighlightsAndOpensAResultInEachLanguage() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.searchbutton));
		SearchviewActivity search = follow(main, SearchviewActivity.class);
		EditText query = search.findViewById(R.id.edittext2);
		ListView results = search.findViewById(R.id.listview4);
		TextView count = search.findViewById(R.id.result_num);
		// Arabic is the language searched by default.
		assertTrue(((CheckBox) search.findViewById(R.id.ch_arabic)).isChecked());
		query.setText("الرحمن");
		// Results are counted as the query text changes, without a separate submit step.
		assertEquals("2 results", count.getText().toString());
		Spanned verse = (Spanned) ((TextView) row(results, 0).findViewById(R.id.textview1)).getText();
		// The highlight span's start must equal the query's offset within the given phrase, so the
		// first result has to begin with that phrase.
		assertEquals("بسم الله الرحمن الرحيم".indexOf("الرحمن"), verse.getSpanStart(verse.getSpans(0, verse.length(), CharacterStyle.class)[0]));
		tap(search.findViewById(R.id.ch_tagalog));
		// Choosing a language stores it under "searchby".
		assertEquals("tagalog", prefs("f").getString("searchby", ""));
		query.setText("landas");
		assertEquals("2 results", count.getText().toString());
		tap(search.findViewById(R.id.ch_english));
		query.setText("worship");
		// One match uses the singular "result".
		assertEquals("1 result", count.getText().toString());
		tapRow(results, 0);
		ReadingpageActivity reading = follow(search, ReadingpageActivity.class);
		assertEquals("The Opening", ((TextView) reading.findViewById(R.id.textview1)).getText().toString());
		// Opening a result from an English search shows the surah's English name and lands at the
		// verse's zero-based position, 4.
		assertEquals(4, ((ListView) reading.findViewById(R.id.listview1)).getFirstVisiblePosition());
		query.setText("");
		assertEquals(View.GONE, count.getVisibility());
		// An empty query hides the count and clears the results.
		assertEquals(0, results.getCount());
	}
	
	@Test
	public void favoritesSearchFiltersByDescriptionOpensEditsAndRemovesTheShownEntry() {
		MainActivity main = FavoritesTest.withFavorites();
		tap(main.findViewById(R.id.searchbutton));
		// Searching from the favourites page stores "starred" as the mode, so the list search
		// works on favourites.
		assertEquals("starred", prefs("search").getString("mode", ""));
		NotemarksearchActivity search = follow(main, NotemarksearchActivity.class);
		EditText query = search.findViewById(R.id.edittext2);
		ListView list = search.findViewById(R.id.listview1);
		assertEquals("Search description", query.getHint().toString());
		tap(row(list, 0).findViewById(R.id.imageview1));
		choose("Edit");
		AlertDialog edit = dialog();
		((EditText) edit.findViewById(R.id.edittext1)).setText("Guidance");
		tap(edit.findViewById(R.id.save));
		// Row 0 is stored index 1, so the list shows the newest favourite first.
		assertEquals("Guidance", ReadingpageActivityTest.bookmarks().get(1).get("t"));
		query.setText("zzz");
		assertEquals(0, list.getCount());
		query.setText("guid");
		// Filtering by description ignores case: "guid" matches "Guidance".
		assertEquals(1, list.getCount());
		tap(row(list, 0).findViewById(R.id.linear5));
		ReadingpageActivity reading = follow(search, ReadingpageActivity.class);
		// Tapping an entry's body opens its verse, here at position 4.
		assertEquals(4, ((ListView) reading.findViewById(R.id.listview1)).getFirstVisiblePosition());
		tap(row(list, 0).findViewById(R.id.imageview1));
		choose("Edit");
		edit = dialog();
		((EditText) edit.findViewById(R.id.edittext1)).setText("Guide");
		tap(edit.findViewById(R.id.save));
		// An edit made while a filter is active still changes the same entry in place, without
		// adding a new one.
		assertEquals(2, ReadingpageActivityTest.bookmarks().size());
		assertEquals("Guide", ReadingpageActivityTest.bookmarks().get(1).get("t"));
		tap(row(list, 0).findViewById(R.id.imageview1));
		choose("Remove");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, ReadingpageActivityTest.bookmarks().size());
		// Removing the filtered entry leaves only the favourite of verse 2.
		assertEquals("2", ReadingpageActivityTest.bookmarks().get(0).get("pos"));
	}
	
	@Test
	public void notesSearchFiltersByTitleAndEditsOrDeletesTheShownNoteInPlace() {
		MainActivity main = NotesTest.withNotes();
		tap(main.findViewById(R.id.searchbutton));
		NotemarksearchActivity search = follow(main, NotemarksearchActivity.class);
		EditText query = search.findViewById(R.id.edittext2);
		ListView list = search.findViewById(R.id.listview1);
		// Searching from the Notes page filters by title.
		assertEquals("Search title", query.getHint().toString());
		View clear = search.findViewById(R.id.clear2);
		// The clear button stays hidden while the query is empty.
		assertEquals(View.GONE, clear.getVisibility());
		query.setText("SEC");
		// Title matching ignores case: "SEC" finds "second", which is shown capitalised.
		assertEquals(1, list.getCount());
		assertEquals("Second", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, clear.getVisibility());
		tap(row(list, 0).findViewById(R.id.linear5));
		CreatenoteActivity editor = follow(search, CreatenoteActivity.class);
		assertEquals("EDIT NOTE", ((TextView) editor.findViewById(R.id.textview1)).getText().toString());
		((EditText) editor.findViewById(R.id.text)).setText("Beta text, revised");
		tap(editor.findViewById(R.id.save));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, NotesTest.notes().size());
		// Editing from the search changes stored index 1 in place, and the count stays at 2.
		assertEquals("Beta text, revised", NotesTest.notes().get(1).get("text"));
		// The query is set again so that the list rebuilds from the saved notes before the delete.
		query.setText("sec");
		tap(row(list, 0).findViewById(R.id.imageview1));
		choose("Delete");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, NotesTest.notes().size());
		assertEquals("first", NotesTest.notes().get(0).get("title"));
		tap(clear);
		assertEquals("", query.getText().toString());
		// Clearing empties the query, hides the button and shows the whole list again.
		assertEquals(View.GONE, clear.getVisibility());
		assertEquals(1, list.getCount());
		tap(row(list, 0).findViewById(R.id.imageview1));
		choose("Copy");
		// The one remaining note copies as its title and text joined by a blank line.
		assertEquals("first\n\nAlpha text", NotesTest.clipboard());
	}
}
