/*
 * A note editor that works in three modes, chosen by the "note" string in the "f" shared
 * preferences: "create" for a new note, "verse" for editing a copy of passed-in text, and "edit"
 * for an existing note. All notes are kept as one JSON list under the "backup" key of the same
 * preferences. onStart decodes that list into map. A save either appends a new title/text entry or
 * overwrites the entry at index position, then writes the whole list back and finishes. The save
 * button and the back press lead to the same per-mode dialogs, and the clear, paste and copy
 * buttons and the size seek bar act only on the two text fields and the clipboard.
 */
package com.my.quran.tagalog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class CreatenoteActivity extends AppCompatActivity {
	
	/**
	 * Status bar colour, set in initializeLogic before the window is tinted.
	 */
	private String colorstatus = "";
	/**
	 * Fill colour shared by the action bar and the round buttons built in initializeLogic.
	 */
	private String buttonColors = "";
	/**
	 * Index in map of the note being edited, parsed from the "position" preference as a double and
	 * cast to int at each use, so "3" becomes 3.0 and then index 3.
	 */
	private double position = 0;
	
	/**
	 * Every stored note, one map per note with "title" and "text" keys, decoded from "backup" in
	 * onStart; it stays an empty list when nothing is stored yet.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	/**
	 * Entry for an appended note; each save builds a fresh map, so entries already in map are
	 * never shared or overwritten by a later append.
	 */
	private HashMap<String, Object> notemap = new HashMap<>();
	
	private LinearLayout root_linear;
	private LinearLayout ts_linear;
	private LinearLayout action;
	private LinearLayout edit_linear;
	private TextView textview1;
	private ImageView clear;
	private ImageView paste;
	private ImageView copy;
	private ImageView save;
	private EditText title;
	private EditText text;
	private TextView ts_num;
	private SeekBar seekbar1;
	private ImageView ts_restore;
	
	/**
	 * The builders are created once and reused, so a title, message or button set on one show is
	 * still there on the next show unless it is set again.
	 */
	private AlertDialog.Builder saveDialog;
	/**
	 * Holds the keys read and written here: "note" (mode), "position", "backup" (the JSON list)
	 * and "editalert" (reminder shown once).
	 */
	private SharedPreferences prefs;
	private AlertDialog.Builder clearDialog;
	private AlertDialog.Builder pasteDialog;
	private AlertDialog.Builder reminderDialog;
	private AlertDialog.Builder verseDialog;
	private AlertDialog.Builder editDialog;
	/**
	 * Gets the edited title and text as "titles" and "contents" extras when an edit is saved.
	 */
	private Intent resultIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.createnote);
		// initialize must run first because initializeLogic styles and fills the views it looks up
		// and reads the preferences it opens.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the preferences and attaches the click and seek listeners; the listeners
	 * read the "note" mode when tapped, not when attached.
	 */
	private void initialize(Bundle _savedInstanceState) {
		root_linear = findViewById(R.id.root_linear);
		ts_linear = findViewById(R.id.ts_linear);
		action = findViewById(R.id.action);
		edit_linear = findViewById(R.id.edit_linear);
		textview1 = findViewById(R.id.textview1);
		clear = findViewById(R.id.clear);
		paste = findViewById(R.id.paste);
		copy = findViewById(R.id.copy);
		save = findViewById(R.id.save);
		title = findViewById(R.id.title);
		text = findViewById(R.id.text);
		ts_num = findViewById(R.id.ts_num);
		seekbar1 = findViewById(R.id.seekbar1);
		ts_restore = findViewById(R.id.ts_restore);
		saveDialog = new AlertDialog.Builder(this);
		prefs = getSharedPreferences("f", Activity.MODE_PRIVATE);
		clearDialog = new AlertDialog.Builder(this);
		pasteDialog = new AlertDialog.Builder(this);
		reminderDialog = new AlertDialog.Builder(this);
		verseDialog = new AlertDialog.Builder(this);
		editDialog = new AlertDialog.Builder(this);
		
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The confirm dialog appears only when at least one field has text; with both
				// empty a tap does nothing.
				if (!title.getText().toString().equals("") || !text.getText().toString().equals("")){
					clearDialog.setTitle("Clear data on screen?");
					clearDialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							title.setText("");
							text.setText("");
						}
					});
					clearDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							
						}
					});
					clearDialog.create().show();
				}
			}
		});
		
		paste.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// An empty body takes the clipboard text directly; otherwise the dialog asks
				// whether to replace the body, join to it or cancel.
				if (text.getText().toString().equals("")){
					ClipboardManager clipboard2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// A clipboard with no text gives null, and then nothing is pasted. The replace
					// and join buttons below do the same.
					if (clipboard2.getText() == null) return;
					String sample = clipboard2.getText().toString();
					text.setText(sample);
				}
				else {
					pasteDialog.setTitle("Existing data");
					pasteDialog.setMessage("you have an existing data in your content box what would you like to do?");
					pasteDialog.setPositiveButton("REPLACE", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							ClipboardManager clipboard1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							if (clipboard1.getText() == null) return;
							String sample = clipboard1.getText().toString();
							text.setText(sample);
						}
					});
					pasteDialog.setNegativeButton("JOIN", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							if (clipboard.getText() == null) return;
							String sample = clipboard.getText().toString();
							// Join keeps the body and adds a blank line before the clipboard text,
							// so body "a" and clipboard "b" give "a\n\nb".
							text.setText(text.getText().toString().concat("\n\n".concat(sample)));
						}
					});
					pasteDialog.setNeutralButton("CANCEL", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
							
						}
					});
					pasteDialog.create().show();
				}
			}
		});
		
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// With both fields empty only a toast is shown; otherwise title, a blank line and
				// body are copied, trimmed, so an empty title with body "x" copies just "x".
				if (title.getText().toString().equals("") && text.getText().toString().equals("")){
					SketchwareUtil.showMessage(getApplicationContext(), "Nothing to copy");
				}
				else {
					((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", title.getText().toString().concat("\n\n".concat(text.getText().toString())).trim()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copied");
				}
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Create mode: empty fields only toast; otherwise the dialog saves a new note or
				// leaves without saving.
				if (prefs.getString("note", "").equals("create")){
					if (title.getText().toString().equals("") && text.getText().toString().equals("")){
						SketchwareUtil.showMessage(getApplicationContext(), "No data to save");
					}
					else {
						saveDialog.setTitle("Save note?");
						saveDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								notemap = new HashMap<>();
								notemap.put("title", title.getText().toString().trim());
								notemap.put("text", text.getText().toString().trim());
								// The entry is appended to the list loaded in onStart, and the
								// whole list is serialized again; commit writes synchronously, so
								// the stored list is updated before finish runs.
								map.add(notemap);
								prefs.edit().putString("backup", new Gson().toJson(map)).commit();
								save.setVisibility(View.GONE);
								SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
								finish();
							}
						});
						saveDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								finish();
							}
						});
						saveDialog.create().show();
					}
				}
				// Edit mode compares the fields with the "titles" and "contents" extras the screen
				// opened with; when both still match, tapping save shows nothing.
				if (prefs.getString("note", "").equals("edit")){
					if (!title.getText().toString().equals(getIntent().getStringExtra("titles")) || !text.getText().toString().equals(getIntent().getStringExtra("contents"))){
						editDialog.setTitle("Save changes?");
						editDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								// Overwrites the stored entry in place, untrimmed unlike the
								// create and verse saves; position must be a valid index in map,
								// otherwise get throws IndexOutOfBoundsException.
								map.get((int)position).put("title", title.getText().toString());
								map.get((int)position).put("text", text.getText().toString());
								prefs.edit().putString("backup", new Gson().toJson(map)).commit();
								save.setVisibility(View.GONE);
								SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
								// The edited values are also put on resultIntent before the screen
								// closes.
								resultIntent.putExtra("titles", title.getText().toString());
								resultIntent.putExtra("contents", text.getText().toString());
								finish();
							}
						});
						editDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								finish();
							}
						});
						editDialog.create().show();
					}
				}
				// Verse mode never changes an existing entry: saving appends the cleaned-up text
				// to map as a new note.
				if (prefs.getString("note", "").equals("verse")){
					if (!title.getText().toString().equals("") || !text.getText().toString().equals("")){
						verseDialog.setTitle("UNSAVED PROGRESS");
						verseDialog.setMessage("You have unsaved progress would you like to save it to your NOTES?");
						verseDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								notemap = new HashMap<>();
								notemap.put("title", title.getText().toString().trim());
								notemap.put("text", text.getText().toString().trim());
								map.add(notemap);
								prefs.edit().putString("backup", new Gson().toJson(map)).commit();
								save.setVisibility(View.GONE);
								SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
								finish();
							}
						});
						verseDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								finish();
							}
						});
						verseDialog.create().show();
					}
				}
			}
		});
		
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Tapping the title field changes the header text to "Edit Note".
				textview1.setText("Edit Note");
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(final SeekBar _param1, final int _param2, final boolean _param3) {
				final int _progressValue = _param2;
				// The progress value becomes the body size in scaled pixels, so progress 18 gives
				// 18sp, and the label next to the bar shows the same number.
				text.setTextSize(_progressValue);
				ts_num.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(final SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(final SeekBar _param1) {
				
			}
		});
		
		ts_restore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Restores the body to 12sp and updates the label; the seek bar's own progress is
				// left where it was.
				text.setTextSize(12);
				ts_num.setText("12");
			}
		});
	}
	
	/**
	 * Styles the window and buttons, opens the keyboard on the title, reads position and fills the
	 * screen for the current mode.
	 */
	private void initializeLogic() {
		buttonColors = "#517da2";
		colorstatus = "#426382";
		getWindow().setStatusBarColor(Color.parseColor(colorstatus));
		// Style 1 is Typeface.BOLD, applied to the header and title in the bundled asset font.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		// Copy starts hidden; only the verse and edit branches at the end make it visible.
		copy.setVisibility(View.GONE);
		ts_restore.setColorFilter(0xFF426382, PorterDuff.Mode.SRC_ATOP);
		clear.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		paste.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		copy.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		save.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		// Light grey background for the size-restore button; a corner radius of 360 is large
		// enough to round its ends fully.
		GradientDrawable nrsmGD = new GradientDrawable();
		nrsmGD.setColor(Color.parseColor("#eeeeee"));
		nrsmGD.setCornerRadius(360);
		nrsmGD.setStroke(0, Color.parseColor("#eeeeee"));
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			ts_restore.setElevation(0);
		}
		// A single empty state set matches every view state, so the ripple is always grey.
		android.content.res.ColorStateList nrsmclrStatess = new android.content.res.ColorStateList(
		new int[][]{new int[]{}}, new int[]{ Color.parseColor("#9e9e9e")});
		RippleDrawable nrsmRG = new RippleDrawable(nrsmclrStatess, nrsmGD, null);
		ts_restore.setClickable(true);
		ts_restore.setBackground(nrsmRG);
		// On press the button shrinks to 90% and on release returns to full size, with zero
		// duration so the change is instant; returning false lets the click listener still receive
		// the tap.
		ts_restore.setOnTouchListener(new View.OnTouchListener() {
			ObjectAnimator animator;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						animator = new ObjectAnimator();
						animator.setTarget(ts_restore);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(ts_restore);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						break; 
					} 
					case MotionEvent.ACTION_UP : {
						animator = new ObjectAnimator();
						animator.setTarget(ts_restore);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(ts_restore);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						break;
					} 
				} return false; 
			}
		});
		// The action bar gets a flat rectangle in the button colour, and elevation 15 casts its
		// shadow over the content below on API 21 and later.
		GradientDrawable nrmA = new GradientDrawable();
		nrmA.setColor(Color.parseColor(buttonColors));
		nrmA.setCornerRadius(0);
		nrmA.setStroke(0, Color.parseColor(buttonColors));
		action.setBackground(nrmA);
		if (Build.VERSION.SDK_INT >= 21) {
			action.setElevation(15);
		}
		// The clear, paste, copy and save buttons below each get the same round background in the
		// button colour, a grey ripple and the same press scaling as the restore button.
		GradientDrawable nrmA1 = new GradientDrawable();
		nrmA1.setColor(Color.parseColor(buttonColors));
		nrmA1.setCornerRadius(360);
		nrmA1.setStroke(0, Color.parseColor(buttonColors));
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			clear.setElevation(0);
		}
		android.content.res.ColorStateList cl = new android.content.res.ColorStateList(
		new int[][]{new int[]{}}, new int[]{ Color.parseColor("#9e9e9e")});
		RippleDrawable rp = new RippleDrawable(cl, nrmA1, null);
		clear.setClickable(true);
		clear.setBackground(rp);
		clear.setOnTouchListener(new View.OnTouchListener() {
			ObjectAnimator animator;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						animator = new ObjectAnimator();
						animator.setTarget(clear);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(clear);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						break; 
					} 
					case MotionEvent.ACTION_UP : {
						animator = new ObjectAnimator();
						animator.setTarget(clear);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(clear);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						break;
					} 
				} return false; 
			}
		});
		GradientDrawable nrmA3 = new GradientDrawable();
		nrmA3.setColor(Color.parseColor(buttonColors));
		nrmA3.setCornerRadius(360);
		nrmA3.setStroke(0, Color.parseColor(buttonColors));
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			paste.setElevation(0);
		}
		android.content.res.ColorStateList cl2 = new android.content.res.ColorStateList(
		new int[][]{new int[]{}}, new int[]{ Color.parseColor("#9e9e9e")});
		RippleDrawable rp3 = new RippleDrawable(cl2, nrmA3, null);
		paste.setClickable(true);
		paste.setBackground(rp3);
		paste.setOnTouchListener(new View.OnTouchListener() {
			ObjectAnimator animator;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						animator = new ObjectAnimator();
						animator.setTarget(paste);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(paste);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						break; 
					} 
					case MotionEvent.ACTION_UP : {
						animator = new ObjectAnimator();
						animator.setTarget(paste);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(paste);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						break;
					} 
				} return false; 
			}
		});
		GradientDrawable nrmA5 = new GradientDrawable();
		nrmA5.setColor(Color.parseColor(buttonColors));
		nrmA5.setCornerRadius(360);
		nrmA5.setStroke(0, Color.parseColor(buttonColors));
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			copy.setElevation(0);
		}
		android.content.res.ColorStateList cl3 = new android.content.res.ColorStateList(
		new int[][]{new int[]{}}, new int[]{ Color.parseColor("#9e9e9e")});
		RippleDrawable rp5 = new RippleDrawable(cl3, nrmA5, null);
		copy.setClickable(true);
		copy.setBackground(rp5);
		copy.setOnTouchListener(new View.OnTouchListener() {
			ObjectAnimator animator;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						animator = new ObjectAnimator();
						animator.setTarget(copy);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(copy);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						break; 
					} 
					case MotionEvent.ACTION_UP : {
						animator = new ObjectAnimator();
						animator.setTarget(copy);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(copy);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						break;
					} 
				} return false; 
			}
		});
		GradientDrawable nrmA7 = new GradientDrawable();
		nrmA7.setColor(Color.parseColor(buttonColors));
		nrmA7.setCornerRadius(360);
		nrmA7.setStroke(0, Color.parseColor(buttonColors));
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			save.setElevation(0);
		}
		android.content.res.ColorStateList cl4 = new android.content.res.ColorStateList(
		new int[][]{new int[]{}}, new int[]{ Color.parseColor("#9e9e9e")});
		RippleDrawable rp7 = new RippleDrawable(cl4, nrmA7, null);
		save.setClickable(true);
		save.setBackground(rp7);
		save.setOnTouchListener(new View.OnTouchListener() {
			ObjectAnimator animator;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : {
						animator = new ObjectAnimator();
						animator.setTarget(save);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(save);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (0.90));
						animator.setDuration(0);
						animator.start();
						
						break; 
					} 
					case MotionEvent.ACTION_UP : {
						animator = new ObjectAnimator();
						animator.setTarget(save);
						animator.setPropertyName("scaleX");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						animator = new ObjectAnimator();
						animator.setTarget(save);
						animator.setPropertyName("scaleY");
						animator.setFloatValues((float) (1.00));
						animator.setDuration(0);
						animator.start();
						
						break;
					} 
				} return false; 
			}
		});
		// Forces the soft keyboard open as the screen starts, and the title then takes focus so
		// typing begins there.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
		    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		title.requestFocus();
		// position is parsed only when the preference is non-empty, otherwise it stays 0; a
		// non-numeric value makes parseDouble throw NumberFormatException.
		if (!prefs.getString("position", "").equals("")){
			position = Double.parseDouble(prefs.getString("position", ""));
		}
		// The "note" preference selects the screen mode: create, verse or edit.
		if (prefs.getString("note", "").equals("create")){
			copy.setVisibility(View.GONE);
			textview1.setText("CREATE NOTE");
		}
		if (prefs.getString("note", "").equals("verse")){
			// The reminder shows until its Close button stores "hide" under "editalert"; since it
			// cannot be cancelled, Close is the only way to dismiss it, so it appears at most
			// until the first Close.
			if (prefs.getString("editalert", "").equals("")){
				reminderDialog.setTitle("Reminder");
				reminderDialog.setCancelable(false);
				reminderDialog.setMessage("Any changes you made from here will not affect the original data or display of the app.");
				reminderDialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						prefs.edit().putString("editalert", "hide").commit();
					}
				});
				reminderDialog.create().show();
			}
			copy.setVisibility(View.VISIBLE);
			// Verse mode starts from the passed-in title and text so they can be cleaned up and
			// saved as a new note.
			title.setText(getIntent().getStringExtra("titles"));
			text.setText(getIntent().getStringExtra("contents"));
			textview1.setText("CLEAN UP");
		}
		if (prefs.getString("note", "").equals("edit")){
			// Edit mode loads the same extras, which also serve as the baseline the save button
			// and back press compare against to detect changes.
			copy.setVisibility(View.VISIBLE);
			title.setText(getIntent().getStringExtra("titles"));
			text.setText(getIntent().getStringExtra("contents"));
			textview1.setText("EDIT NOTE");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs after onCreate on every start, so map reflects the stored list before any save can
		// happen; an empty "backup" keeps map as it is, at first an empty list.
		if (!prefs.getString("backup", "").equals("")){
			map = new Gson().fromJson(prefs.getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
	}
	@Override
	public void onBackPressed() {
		if (prefs.getString("note", "").equals("create")){
			// Create mode with both fields empty leaves at once; any text leads to the
			// save-or-exit dialog.
			if (title.getText().toString().equals("") && text.getText().toString().equals("")){
				finish();
			}
			else {
				// This sets a message on the shared saveDialog builder, so it stays there if the
				// save button opens the same dialog later.
				saveDialog.setTitle("Unsaved Progress");
				saveDialog.setMessage("You have unsaved progress would you like to save it to your NOTES before leaving?");
				saveDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						notemap = new HashMap<>();
						notemap.put("title", title.getText().toString().trim());
						notemap.put("text", text.getText().toString().trim());
						map.add(notemap);
						prefs.edit().putString("backup", new Gson().toJson(map)).commit();
						save.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
						finish();
					}
				});
				saveDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						finish();
					}
				});
				saveDialog.create().show();
			}
		}
		if (prefs.getString("note", "").equals("edit")){
			// Leaves at once only when both fields equal their extras; if an extra is null, equals
			// returns false, so the dialog is shown even with no edits.
			if (title.getText().toString().equals(getIntent().getStringExtra("titles")) && text.getText().toString().equals(getIntent().getStringExtra("contents"))){
				finish();
			}
			else {
				editDialog.setTitle("Save changes?");
				editDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						map.get((int)position).put("title", title.getText().toString());
						map.get((int)position).put("text", text.getText().toString());
						prefs.edit().putString("backup", new Gson().toJson(map)).commit();
						save.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
						resultIntent.putExtra("titles", title.getText().toString());
						resultIntent.putExtra("contents", text.getText().toString());
						finish();
					}
				});
				editDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						finish();
					}
				});
				editDialog.create().show();
			}
		}
		if (prefs.getString("note", "").equals("verse")){
			// In verse mode with both fields empty, a back press leaves at once. Only a non-empty
			// field leads to the dialog, whose buttons both finish.
			if (title.getText().toString().equals("") && text.getText().toString().equals("")){
				finish();
			}
			else {
				verseDialog.setTitle("Unsaved Progress");
				verseDialog.setMessage("You have unsaved progress would you like to save it to your NOTES before leaving?");
				verseDialog.setPositiveButton("save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						notemap = new HashMap<>();
						notemap.put("title", title.getText().toString().trim());
						notemap.put("text", text.getText().toString().trim());
						map.add(notemap);
						prefs.edit().putString("backup", new Gson().toJson(map)).commit();
						save.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), "✓ Saved");
						finish();
					}
				});
				verseDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						finish();
					}
				});
				verseDialog.create().show();
			}
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
