/*
 * Drives the notes feature end to end through its screens and checks what lands in the "f"
 * preferences, the clipboard and the backup files. The helpers build state the way a user would:
 * write fills and confirms the editor, and withNotes stores two notes and then reopens the home
 * screen on the Notes page. notes() reads the stored list back as JSON. The tests cover the Notes
 * page list, untitled notes, backup and restore, the editor's controls, and the note viewer. Each
 * test then uses assertions to check the stored JSON, the clipboard text or the toast.
 */
package com.my.quran.tagalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotesTest extends AppTest {
	
	/** Writes a note with the add button of the Notes page and saves it. */
	static void write(MainActivity _main, String _title, String _text) {
		// Called with the home screen already on the Notes page, because the add button sits
		// there.
		tap(_main.findViewById(R.id.addbutton));
		CreatenoteActivity editor = follow(_main, CreatenoteActivity.class);
		((EditText) editor.findViewById(R.id.title)).setText(_title);
		((EditText) editor.findViewById(R.id.text)).setText(_text);
		// Save asks for confirmation first, so nothing is stored until the dialog's positive
		// button is pressed.
		tap(editor.findViewById(R.id.save));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
	}
	
	/** Notes "first" then "second", then a new home screen showing Notes. */
	static MainActivity withNotes() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot3));
		write(main, "first", "Alpha text");
		write(main, "second", "Beta text");
		// A second home screen is started so that its list is built from both stored notes.
		MainActivity shown = startMain();
		tap(shown.findViewById(R.id.dot3));
		return shown;
	}
	
	static ArrayList<HashMap<String, Object>> notes() {
		// The "backup" string holds the notes as a JSON array of maps in stored order, oldest
		// first; an empty string would parse to null.
		return new Gson().fromJson(prefs("f").getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
	}
	
	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads only the first item of the primary clip, so it fails if nothing was ever copied.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}
	
	static String text(Activity _activity, int _id) {
		return ((TextView) _activity.findViewById(_id)).getText().toString();
	}
	
	@Test
	public void pageListsNewestFirstOpensCopiesAndDeletes() {
		MainActivity main = withNotes();
		// The Notes list is on the third page, index 2.
		RecyclerView list = page(main, 2).findViewById(R.id.recyclerview1);
		assertEquals(View.GONE, page(main, 2).findViewById(R.id.alert_linear).getVisibility());
		// The list shows the newest note first, with its title capitalised for display: "second"
		// is stored and "Second" is shown.
		assertEquals("Second", ((TextView) card(list, 0).findViewById(R.id.title)).getText().toString());
		tap(card(list, 0));
		// Card 0 on screen is stored index 1, since the display order is the reverse of the
		// two-entry list.
		assertEquals("1", prefs("f").getString("position", ""));
		assertEquals("second", text(follow(main, NoteviewActivity.class), R.id.title_tv));
		tap(card(list, 1).findViewById(R.id.imageview1));
		choose("Copy");
		// Card 1 is the older note, and a copy joins its title and text with a blank line between
		// them.
		assertEquals("first\n\nAlpha text", clipboard());
		tap(card(list, 0).findViewById(R.id.imageview1));
		choose("Delete");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// Deleting card 0 removes the newest note, so only "first" remains, at index 0.
		assertEquals(1, notes().size());
		assertEquals("first", notes().get(0).get("title"));
	}
	
	@Test
	public void notesWithoutATitleOpenCopyAndDeleteOnThePageAndInTheSearch() {
		// Seeds two notes that have no "title" key, to check that each action works without one.
		prefs("f").edit().putString("backup", "[{\"text\":\"Gamma text\"},{\"text\":\"Delta text\"}]").commit();
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot3));
		RecyclerView list = page(main, 2).findViewById(R.id.recyclerview1);
		// Card 1 is the first stored entry because the page reverses the order.
		tap(card(list, 1));
		assertEquals("Gamma text", text(follow(main, NoteviewActivity.class), R.id.content_tv));
		tap(card(list, 0).findViewById(R.id.imageview1));
		choose("Copy");
		// An untitled note copies its text alone, with no blank-line prefix.
		assertEquals("Delta text", clipboard());
		tap(card(list, 0).findViewById(R.id.imageview1));
		choose("Delete");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// Card 0 was "Delta text", so its deletion leaves "Gamma text" as the only entry.
		assertEquals("Gamma text", notes().get(0).get("text"));
		tap(main.findViewById(R.id.searchbutton));
		NotemarksearchActivity search = follow(main, NotemarksearchActivity.class);
		ListView found = search.findViewById(R.id.listview1);
		// The search screen lists the same stored notes, so the same row menu acts on the
		// remaining entry.
		tap(SearchTest.row(found, 0).findViewById(R.id.imageview1));
		choose("Copy");
		assertEquals("Gamma text", clipboard());
		tap(SearchTest.row(found, 0).findViewById(R.id.imageview1));
		choose("Delete");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, notes().size());
	}
	
	@Test
	public void menuRefusesAnEmptyBackupAndRestoresOnlyANoteBackup() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot3));
		tap(main.findViewById(R.id.jumpbutton));
		choose("Backup");
		// Backup is refused while there are no notes.
		assertEquals("Notes empty nothing to backup.", toast());
		write(main, "first", "Alpha text");
		String saved = prefs("f").getString("backup", "");
		tap(main.findViewById(R.id.jumpbutton));
		choose("Backup");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		File backup = new File(FileUtil.getExternalStorageDir(), "QuranTagalog backups/notebackup.jsd");
		// The backup file holds exactly the stored JSON string.
		assertEquals(saved, FileUtil.readFile(backup.getPath()));
		File moved = new File(FileUtil.getExternalStorageDir(), "Download/notebackup.jsd");
		// File.mkdirs returns false when the directory already exists, so this needs a fresh
		// Download folder before the rename can pass.
		assertTrue(moved.getParentFile().mkdirs() && backup.renameTo(moved));
		File favorites = new File(FileUtil.getExternalStorageDir(), "Download/bookmarkbackup.jsd");
		// Same content under the favourites backup name, so the rejection that follows depends on
		// the file rather than its JSON.
		FileUtil.writeFile(favorites.getPath(), saved);
		tap(main.findViewById(R.id.jumpbutton));
		choose("Reset");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// Reset leaves the stored notes as an empty string, not as an empty array.
		assertEquals("", prefs("f").getString("backup", ""));
		tap(main.findViewById(R.id.jumpbutton));
		choose("Restore");
		AlertDialog locate = dialog();
		tap(locate.findViewById(R.id.buttontv));
		// The locate dialog's button starts a picker for a result, and both picked files are fed
		// back through that same request.
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(favorites)));
		// The favourites backup is turned away even though its content is valid note JSON.
		assertEquals("Invalid backup file", toast());
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(moved)));
		tap(locate.findViewById(R.id.restore_tv));
		assertEquals(saved, prefs("f").getString("backup", ""));
		// A successful restore starts a new home screen titled Notes.
		assertEquals("Notes", text(follow(main, MainActivity.class), R.id.textview1));
	}
	
	@Test
	public void editorSavesClearsPastesResizesAndAsksBeforeLeaving() {
		MainActivity main = startMain();
		tap(main.findViewById(R.id.dot3));
		tap(main.findViewById(R.id.addbutton));
		CreatenoteActivity editor = follow(main, CreatenoteActivity.class);
		// An editor opened from the add button shows the create heading.
		assertEquals("CREATE NOTE", text(editor, R.id.textview1));
		EditText title = editor.findViewById(R.id.title);
		EditText text = editor.findViewById(R.id.text);
		tap(editor.findViewById(R.id.save));
		// Saving with both fields empty only shows a toast.
		assertEquals("No data to save", toast());
		tap(editor.findViewById(R.id.paste));
		// Pasting from an empty clipboard leaves the text unchanged.
		assertEquals("", text.getText().toString());
		ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", "Light"));
		tap(editor.findViewById(R.id.paste));
		// When the text is empty, a paste goes straight in without a dialog.
		assertEquals("Light", text.getText().toString());
		tap(editor.findViewById(R.id.paste));
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		// When the text is not empty, paste asks first; the negative button appends after a blank
		// line.
		assertEquals("Light\n\nLight", text.getText().toString());
		tap(editor.findViewById(R.id.paste));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The positive button replaces the whole text with the clip.
		assertEquals("Light", text.getText().toString());
		clipboard.clearPrimaryClip();
		tap(editor.findViewById(R.id.paste));
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		// With the clipboard cleared, the dialog still appears, but appending changes nothing.
		assertEquals("Light", text.getText().toString());
		((SeekBar) editor.findViewById(R.id.seekbar1)).setProgress(20);
		// Seekbar progress is used directly as the text size: progress 20 gives a size of 20.
		assertEquals(20f, text.getTextSize(), 0.01f);
		assertEquals("20", text(editor, R.id.ts_num));
		tap(editor.findViewById(R.id.ts_restore));
		// The restore control resets the size to 12.
		assertEquals(12f, text.getTextSize(), 0.01f);
		title.setText("Ideas");
		tap(editor.findViewById(R.id.clear));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// After the clear is confirmed, both fields are empty.
		assertEquals("", title.getText().toString() + text.getText().toString());
		title.setText("Ideas");
		editor.onBackPressed();
		AlertDialog unsaved = dialog();
		// Leaving with an unsaved title asks first; the positive button saves the note and closes
		// the editor.
		assertEquals("Unsaved Progress", shadowOf(unsaved).getTitle().toString());
		press(unsaved, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Ideas", notes().get(0).get("title"));
		assertTrue(editor.isFinishing());
	}
	
	@Test
	public void noteViewShowsEditsInPlaceCopiesResizesAndDeletes() {
		MainActivity main = withNotes();
		// Card 1 is the older note, "first".
		tap(card(page(main, 2).findViewById(R.id.recyclerview1), 1));
		// The viewer is built from the intent the card tap started, so the controller can later
		// drive it through a restart.
		ActivityController<NoteviewActivity> controller = Robolectric.buildActivity(NoteviewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		NoteviewActivity view = controller.get();
		assertEquals("first", text(view, R.id.title_tv));
		assertEquals("Alpha text", text(view, R.id.content_tv));
		((SeekBar) view.findViewById(R.id.seekbar1)).setProgress(30);
		// Progress 30 gives a content text size of 30.
		assertEquals(30f, ((TextView) view.findViewById(R.id.content_tv)).getTextSize(), 0.01f);
		tap(view.findViewById(R.id.imgmenu));
		choose("Copy");
		assertEquals("first\n\nAlpha text", clipboard());
		tap(view.findViewById(R.id.editor));
		// Opening the editor from the viewer stores "edit" as the note mode.
		assertEquals("edit", prefs("f").getString("note", ""));
		CreatenoteActivity editor = follow(view, CreatenoteActivity.class);
		assertEquals("EDIT NOTE", text(editor, R.id.textview1));
		((EditText) editor.findViewById(R.id.title)).setText("First");
		tap(editor.findViewById(R.id.copy));
		// The editor's copy uses the current, unsaved title "First".
		assertEquals("First\n\nAlpha text", clipboard());
		((EditText) editor.findViewById(R.id.text)).setText("Alpha text, revised");
		tap(editor.findViewById(R.id.save));
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// An edit replaces the note in place: the count stays at 2, and index 0 holds the revised
		// text.
		assertEquals(2, notes().size());
		assertEquals("Alpha text, revised", notes().get(0).get("text"));
		controller.pause().stop().restart().start().resume();
		// After the restart, the viewer shows the saved revision, so it reloads the note when it
		// comes back to the front.
		assertEquals("Alpha text, revised", text(view, R.id.content_tv));
		tap(view.findViewById(R.id.imgmenu));
		choose("Delete");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, notes().size());
		assertEquals("second", notes().get(0).get("title"));
		// Deleting from the viewer removes "first" and closes the viewer.
		assertTrue(view.isFinishing());
	}
}
