/*
 * Shows one saved note taken from a JSON list kept in shared preferences, and lets the user resize
 * its body text, copy it, delete it or open it for editing. Each time the screen starts, onStart
 * reads the "position" preference as the selected index and decodes the "backup" JSON into map,
 * then fills the title and body views from that entry. Delete removes the same entry from map,
 * writes the whole list back under "backup" and closes the screen. Edit stores "edit" under the
 * "note" key and passes the shown title and body to CreatenoteActivity. initializeLogic only
 * styles the views and adds press-to-shrink feedback.
 */
package com.my.quran.tagalog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class NoteviewActivity extends AppCompatActivity {
	
	/**
	 * Hex colour strings set in initializeLogic and parsed with Color.parseColor, so they must be
	 * assigned before the drawable blocks that read them.
	 */
	private String buttonColors = "";
	private String colorstatus = "";
	/**
	 * Loop counter that onStart resets to 0 and steps until it matches selectedIndex.
	 */
	private double position = 0;
	/**
	 * Index into map of the shown note, parsed from the "position" preference; it is cast to int
	 * wherever the list is indexed.
	 */
	private double selectedIndex = 0;
	/**
	 * Notes decoded from the "backup" preference; each entry is read through an optional "title"
	 * key and a "text" key.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	/**
	 * One Intent object, reused each time the edit button is pressed.
	 */
	private Intent intent = new Intent();
	private LinearLayout root_linear;
	private LinearLayout ts_linear;
	private LinearLayout action;
	private ScrollView vscroll1;
	private TextView textview1;
	private ImageView editor;
	private ImageView imgmenu;
	private LinearLayout view_linear;
	private TextView title_tv;
	private TextView content_tv;
	private TextView ts_num;
	private SeekBar seekbar1;
	private ImageView ts_restore;
	private AlertDialog.Builder editDialog;
	/**
	 * Preference file "f" holds the keys "note", "position" and "backup" that this screen reads or
	 * writes.
	 */
	private SharedPreferences prefs;
	private AlertDialog.Builder deleteDialog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.noteview);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		root_linear = findViewById(R.id.root_linear);
		ts_linear = findViewById(R.id.ts_linear);
		action = findViewById(R.id.action);
		vscroll1 = findViewById(R.id.vscroll1);
		textview1 = findViewById(R.id.textview1);
		editor = findViewById(R.id.editor);
		imgmenu = findViewById(R.id.imgmenu);
		view_linear = findViewById(R.id.view_linear);
		title_tv = findViewById(R.id.title_tv);
		content_tv = findViewById(R.id.content_tv);
		ts_num = findViewById(R.id.ts_num);
		seekbar1 = findViewById(R.id.seekbar1);
		ts_restore = findViewById(R.id.ts_restore);
		editDialog = new AlertDialog.Builder(this);
		prefs = getSharedPreferences("f", Activity.MODE_PRIVATE);
		deleteDialog = new AlertDialog.Builder(this);
		
		editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), CreatenoteActivity.class);
				// commit writes synchronously, so the "edit" flag is stored before startActivity
				// runs.
				prefs.edit().putString("note", "edit").commit();
				intent.putExtra("titles", title_tv.getText().toString());
				intent.putExtra("contents", content_tv.getText().toString());
				startActivity(intent);
			}
		});
		
		imgmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The switch below matches items by their title text, so the strings added here
				// and the case labels must stay identical.
				PopupMenu popupMenu = new PopupMenu(NoteviewActivity.this, imgmenu);
				Menu menuu = popupMenu.getMenu();
				menuu.add("Copy");
				menuu.add("Delete");
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getTitle().toString()) {
							case "Copy":
							((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", title_tv.getText().toString().concat("\n\n".concat(content_tv.getText().toString())).trim()));
							SketchwareUtil.showMessage(getApplicationContext(), "Copied");
							return true;

							case "Delete":
							deleteDialog.setTitle("Delete this from Notes?");
							// The message shows the title of the entry at selectedIndex, or an
							// empty string if that entry has no "title" key; it relies on onStart
							// having loaded map.
							deleteDialog.setMessage(map.get((int)(selectedIndex)).containsKey("title") ? map.get((int)(selectedIndex)).get("title").toString() : "");
							deleteDialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									// The int cast selects the remove(int index) overload rather
									// than remove(Object), so the entry is removed by position;
									// the shortened list then replaces "backup" before the screen
									// closes.
									map.remove((int)(selectedIndex));
									prefs.edit().putString("backup", new Gson().toJson(map)).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "Deleted");
									finish();
								}
							});
							deleteDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {

								}
							});
							deleteDialog.create().show();
							return true;
							default:
							break;
						}
						return false;
					}
				});
				popupMenu.show();
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, final int _param2, boolean _param3) {
				// The progress value is used directly as the text size in scaled pixels, so
				// progress 20 gives 20sp text and the label "20".
				final int _progressValue = _param2;
				content_tv.setTextSize(_progressValue);
				ts_num.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		ts_restore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Restores the default body size of 12 and updates the label to match.
				content_tv.setTextSize(12);
				ts_num.setText("12");
			}
		});
	}
	
	private void initializeLogic() {
		buttonColors = "#517da2";
		colorstatus = "#426382";
		getWindow().setStatusBarColor(Color.parseColor(colorstatus));
		// Style argument 1 is Typeface.BOLD, applied on top of the bold asset font.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		title_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		ts_restore.setColorFilter(0xFF426382, PorterDuff.Mode.SRC_ATOP);
		imgmenu.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		editor.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		// Button Design
		
		{
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
			SketchUi.setColor(Color.parseColor("#eeeeee"));
			// A 360 px radius rounds the background into a circle or pill for any view up to 720
			// px on its short side.
			SketchUi.setCornerRadius(360);
			SketchUi.setStroke(0, Color.parseColor("#eeeeee"));
			if (Build.VERSION.SDK_INT >= 21) {
				ts_restore.setElevation(0);
			}
			// A single empty state set makes the grey ripple colour apply in every state; with a
			// null mask the ripple is clipped to the rounded content drawable.
			android.content.res.ColorStateList rd = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable SketchUi_rd = new android.graphics.drawable.RippleDrawable(rd, SketchUi, null);
			ts_restore.setClickable(true);
			ts_restore.setBackground(SketchUi_rd);
		}
		// A press scales the button to 90% and a release restores it, with zero duration so the
		// change is instant; returning false leaves the event unconsumed so the click listener
		// still runs.
		ts_restore.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN :
					ObjectAnimator scaleX1 = new ObjectAnimator();
					scaleX1.setTarget(ts_restore);
					scaleX1.setPropertyName("scaleX");
					scaleX1 .setFloatValues(0.9f);
					scaleX1.setDuration(0);
					scaleX1.start();
					ObjectAnimator scaleY1 = new ObjectAnimator();
					scaleY1.setTarget(ts_restore);
					scaleY1.setPropertyName("scaleY");
					scaleY1 .setFloatValues(0.9f);
					scaleY1.setDuration(0);
					scaleY1.start();
					break;

					case MotionEvent.ACTION_UP :
					ObjectAnimator scaleX2 = new ObjectAnimator();
					scaleX2.setTarget(ts_restore);
					scaleX2.setPropertyName("scaleX");
					scaleX2 .setFloatValues(1f);
					scaleX2.setDuration(0);
					scaleX2.start();
					ObjectAnimator scaleY2 = new ObjectAnimator();
					scaleY2.setTarget(ts_restore);
					scaleY2.setPropertyName("scaleY");
					scaleY2 .setFloatValues(1f);
					scaleY2.setDuration(0);
					scaleY2.start();
					break;
				}
				return false;
			}
		});
		{
			// The action bar gets a flat rectangle in the button colour and, from API 21, an
			// elevation of 15 so it casts a shadow over the content.
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
			SketchUi.setColor(Color.parseColor(buttonColors));
			SketchUi.setCornerRadius(0);
			SketchUi.setStroke(0, Color.parseColor(buttonColors));
			action.setBackground(SketchUi);
			if (Build.VERSION.SDK_INT >= 21) {
				action.setElevation(15);
			}
		}
		{
			// Same round ripple background as the restore button, but filled with the button
			// colour to blend into the action bar.
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
			SketchUi.setColor(Color.parseColor(buttonColors));
			SketchUi.setCornerRadius(360);
			SketchUi.setStroke(0, Color.parseColor(buttonColors));
			if (Build.VERSION.SDK_INT >= 21) {
				imgmenu.setElevation(0);
			}
			android.content.res.ColorStateList rd = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable SketchUi_rd = new android.graphics.drawable.RippleDrawable(rd, SketchUi, null);
			imgmenu.setClickable(true);
			imgmenu.setBackground(SketchUi_rd);
		}
		// Same instant 90% press feedback as the restore button, applied to the menu button.
		imgmenu.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN :
					ObjectAnimator scaleX1 = new ObjectAnimator();
					scaleX1.setTarget(imgmenu);
					scaleX1.setPropertyName("scaleX");
					scaleX1 .setFloatValues(0.9f);
					scaleX1.setDuration(0);
					scaleX1.start();
					ObjectAnimator scaleY1 = new ObjectAnimator();
					scaleY1.setTarget(imgmenu);
					scaleY1.setPropertyName("scaleY");
					scaleY1 .setFloatValues(0.9f);
					scaleY1.setDuration(0);
					scaleY1.start();
					break;

					case MotionEvent.ACTION_UP :
					ObjectAnimator scaleX2 = new ObjectAnimator();
					scaleX2.setTarget(imgmenu);
					scaleX2.setPropertyName("scaleX");
					scaleX2 .setFloatValues(1f);
					scaleX2.setDuration(0);
					scaleX2.start();
					ObjectAnimator scaleY2 = new ObjectAnimator();
					scaleY2.setTarget(imgmenu);
					scaleY2.setPropertyName("scaleY");
					scaleY2 .setFloatValues(1f);
					scaleY2.setDuration(0);
					scaleY2.start();
					break;
				}
				return false;
			}
		});
		{
			// Round ripple background in the button colour for the edit button, matching the menu
			// button.
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
			SketchUi.setColor(Color.parseColor(buttonColors));
			SketchUi.setCornerRadius(360);
			SketchUi.setStroke(0, Color.parseColor(buttonColors));
			if (Build.VERSION.SDK_INT >= 21) {
				editor.setElevation(0);
			}
			android.content.res.ColorStateList rd = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#9e9e9e")});
			android.graphics.drawable.RippleDrawable SketchUi_rd = new android.graphics.drawable.RippleDrawable(rd, SketchUi, null);
			editor.setClickable(true);
			editor.setBackground(SketchUi_rd);
		}
		// Same instant press feedback, applied to the edit button.
		editor.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v,MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN :
					ObjectAnimator scaleX1 = new ObjectAnimator();
					scaleX1.setTarget(editor);
					scaleX1.setPropertyName("scaleX");
					scaleX1 .setFloatValues(0.9f);
					scaleX1.setDuration(0);
					scaleX1.start();
					ObjectAnimator scaleY1 = new ObjectAnimator();
					scaleY1.setTarget(editor);
					scaleY1.setPropertyName("scaleY");
					scaleY1 .setFloatValues(0.9f);
					scaleY1.setDuration(0);
					scaleY1.start();
					break;

					case MotionEvent.ACTION_UP :
					ObjectAnimator scaleX2 = new ObjectAnimator();
					scaleX2.setTarget(editor);
					scaleX2.setPropertyName("scaleX");
					scaleX2 .setFloatValues(1f);
					scaleX2.setDuration(0);
					scaleX2.start();
					ObjectAnimator scaleY2 = new ObjectAnimator();
					scaleY2.setTarget(editor);
					scaleY2.setPropertyName("scaleY");
					scaleY2 .setFloatValues(1f);
					scaleY2.setDuration(0);
					scaleY2.start();
					break;
				}
				return false;
			}
		});
		// The empty check avoids Double.parseDouble(""), which would throw NumberFormatException.
		if (!prefs.getString("position", "").equals("")) {
			position = Double.parseDouble(prefs.getString("position", ""));
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// If "position" is empty, selectedIndex keeps its previous value, which starts at 0.
		if (!prefs.getString("position", "").equals("")) {
			selectedIndex = Double.parseDouble(prefs.getString("position", ""));
		}
		// Expects "backup" to hold a JSON array of objects; Gson decodes the entries as
		// string-keyed maps with numbers as Double.
		map = new Gson().fromJson(prefs.getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		position = 0;
		// Walks position up from 0 until it equals selectedIndex; with selectedIndex 2 and five
		// notes it stops at the third entry. An index outside the list shows nothing new and
		// leaves the views as they were.
		for(int _repeat15 = 0; _repeat15 < map.size(); _repeat15++) {
			if (position == selectedIndex) {
				title_tv.setText(map.get((int)(position)).containsKey("title") ? map.get((int)(position)).get("title").toString() : "");
				// The body is read from "text" with no fallback, unlike the title, which falls
				// back to an empty string.
				content_tv.setText(map.get((int)(position)).get("text").toString());
				break;
			}
			position++;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with x then y, measured from the window's top-left
		// corner.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) yields 0–5, and adding 1 gives 1–6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold unchecked positions with a false value, so only keys whose
		// value is true are added, each converted to a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to screen pixels using the display density; 10 dp on
		// a 2.0-density screen gives 20.0 px.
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
