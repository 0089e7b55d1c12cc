/*
 * Searches either the user's saved notes or their saved verse bookmarks, depending on whether the
 * "mode" value in the "search" preferences is "note". Both lists are stored as Gson JSON in the
 * "f" preferences, notes under "backup" and bookmarks under "bookmark". onStart loads the whole
 * list, and each keystroke reparses it and drops entries whose title or "t" text lacks the typed
 * string, ignoring case. The adapter draws rows newest-first by reading the list in reverse. Its
 * row menus copy, delete, rename or open entries, writing each change to both the shown list and
 * the stored JSON before redrawing.
 */
package com.my.quran.tagalog;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class NotemarksearchActivity extends AppCompatActivity {
	
	/**
	 * Hex colour string for the status bar, set once in initializeLogic.
	 */
	private String colorstatus = "";
	/**
	 * Index cursor for the backward filter walks; held as a double and cast to int at each use.
	 */
	private double n = 0;
	private HashMap<String, Object> m = new HashMap<>();
	/**
	 * Number of loop passes, fixed at the list size before any entry is removed.
	 */
	private double mm = 0;
	/**
	 * Entry count of the asset list when _clicktamad starts; r is the index it walks down from l -
	 * 1, and var holds the current entry's "surah_no".
	 */
	private double l = 0;
	private double r = 0;
	private String var = "";
	
	/**
	 * Notes currently shown. Each keystroke and each onStart replaces it with a freshly parsed
	 * list, and the note-mode rows and their menus read from it.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	/**
	 * Bookmarks currently shown; the bookmark-mode counterpart of map.
	 */
	private ArrayList<HashMap<String, Object>> mapnew = new ArrayList<>();
	/**
	 * Asset entries left by the last _clicktamad call; the bookmark click reads its first entry
	 * right after calling it.
	 */
	private ArrayList<HashMap<String, Object>> dua_all = new ArrayList<>();
	/**
	 * One Intent reused for every launch from this screen, so extras put on an earlier click stay
	 * on it unless a later click overwrites them.
	 */
	private Intent i = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout qsearch_action;
	private LinearLayout layout2;
	private ImageView qsearch_button;
	private LinearLayout qsearch_linear;
	private EditText edittext2;
	private ImageView clear2;
	private ListView listview1;
	
	private SharedPreferences search;
	private SharedPreferences f;
	private SharedPreferences asset;
	private SharedPreferences theme;
	/**
	 * Shared by the note and bookmark delete prompts; each use sets the title, message and both
	 * buttons again before create().
	 */
	private AlertDialog.Builder d;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.notemarksearch);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		qsearch_action = findViewById(R.id.qsearch_action);
		layout2 = findViewById(R.id.layout2);
		qsearch_button = findViewById(R.id.qsearch_button);
		qsearch_linear = findViewById(R.id.qsearch_linear);
		edittext2 = findViewById(R.id.edittext2);
		clear2 = findViewById(R.id.clear2);
		listview1 = findViewById(R.id.listview1);
		// A "mode" of "note" selects notes; any other value, including a missing one, selects
		// bookmarks.
		search = getSharedPreferences("search", Activity.MODE_PRIVATE);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		asset = getSharedPreferences("asset", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("theme", Activity.MODE_PRIVATE);
		d = new AlertDialog.Builder(this);
		
		// Each change reparses the full stored JSON, so filtering always starts from the complete
		// list and deleting characters widens the results again.
		edittext2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				final String _charSeq_str = _charSeq.toString();
				String v2 = _charSeq_str;
				clear2.setVisibility(v2.length() > 0 ? View.VISIBLE : View.GONE);
				if (search.getString("mode", "").equals("note")) {
					// An empty stored string means nothing is saved; the list and adapter are then
					// left as they are.
					if (!f.getString("backup", "").equals("")) {
						map = (new Gson()).fromJson(f.getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						// An empty query keeps every entry.
						if (v2.length() > 0) {
							// Walk backwards so removals don't shift the entries still to be checked
							n = (map.size() - 1);
							// Example: with 4 notes, n starts at 3 and the loop runs 4 times,
							// visiting 3, 2, 1 and 0.
							mm = map.size();
							for(int _repeat3 = 0; _repeat3 < (int)(mm); _repeat3++) {
								// Notes without a "title" key are kept whatever the query.
								if (map.get((int)n).containsKey("title")) {
									// Case-insensitive substring test: the query "fast" keeps the
									// title "Breakfast Dua".
									if (!map.get((int)n).get("title").toString().toLowerCase().contains(v2.toLowerCase())) {
										map.remove((int)(n));
									}
								}
								n = (n - 1);
							}
						}
						// A new adapter wrapping the freshly filtered list replaces the old one on
						// every keystroke.
						listview1.setAdapter(new Listview1Adapter(map));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				}
				else {
					if (!f.getString("bookmark", "").equals("")) {
						// Bookmarks are matched on their "t" text instead of a title.
						mapnew = new Gson().fromJson(f.getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						if (v2.length() > 0) {
							n = (mapnew.size() - 1);
							mm = mapnew.size();
							for(int _repeat21 = 0; _repeat21 < (int)(mm); _repeat21++) {
								// Entries without a "t" key are never removed by this filter.
								if (mapnew.get((int)n).containsKey("t")) {
									if (!mapnew.get((int)n).get("t").toString().toLowerCase().contains(v2.toLowerCase())) {
										mapnew.remove((int)(n));
									}
									n = (n - 1);
								}
							}
						}
						listview1.setAdapter(new Listview1Adapter(mapnew));
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
			}
			
			@Override
			public void afterTextChanged(Editable _charSeq) {
			}
		});
		
		// Clearing the text fires onTextChanged, which reloads the whole list and hides this
		// button.
		clear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext2.setText("");
			}
		});
	}
	
	private void initializeLogic() {
		clear2.setVisibility(View.GONE);
		// Rounded blue box with a white border behind the search field.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(0xFF517DA2);
		gd.setCornerRadius(15);
		gd.setStroke(4, Color.parseColor("#ffffffff"));
		qsearch_linear.setBackground(gd);
		// setElevation exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21) {
			qsearch_linear.setElevation(0);
		}
		qsearch_button.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		clear2.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		colorstatus = "#426382";
		getWindow().setStatusBarColor(Color.parseColor(colorstatus));
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Toggles the soft keyboard and focuses the field so typing can begin right away.
			imm.toggleSoftInput(2, 0);
		}
		edittext2.requestFocus();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (search.getString("mode", "").equals("note")) {
			// The hint names the field each mode filters on: note titles or bookmark "t" text.
			edittext2.setHint("Search title");
			if (!f.getString("backup", "").equals("")) {
				map = (new Gson()).fromJson(f.getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				listview1.setAdapter(new Listview1Adapter(map));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		}
		else {
			edittext2.setHint("Search description");
			if (!f.getString("bookmark", "").equals("")) {
				mapnew = new Gson().fromJson(f.getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				listview1.setAdapter(new Listview1Adapter(mapnew));
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		}
	}
	/**
	 * Parses the "jsd" asset list, keeps only entries whose "surah_no" matches the argument
	 * ignoring case, saves the result under "save" and leaves it in dua_all. It walks from the
	 * last index down so removals don't shift the entries still to visit. Example: entries "1",
	 * "2", "3" with argument "2" visit r = 2, 1, 0, remove "3" and "1", and leave one entry.
	 */
	public void _clicktamad(final String _surah_no) {
		dua_all = new Gson().fromJson(asset.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		l = dua_all.size();
		r = l - 1;
		for(int _repeat3 = 0; _repeat3 < (int)(l); _repeat3++) {
			var = dua_all.get((int)r).get("surah_no").toString();
			if (_surah_no.length() <= var.length() && var.toLowerCase().equals(_surah_no.toLowerCase())) {
				
			}
			else {
				dua_all.remove((int)(r));
			}
			r = (r - 1);
		}
		// commit() writes synchronously, so "save" is stored before the caller starts the next
		// activity.
		asset.edit().putString("save", new Gson().toJson(dua_all)).commit();
	}
	public void _hide_plus() {
	}
	/**
	 * The whole list saved under this key. While a filter is typed, the shown list holds only the
	 * entries that match it.
	 */
	public ArrayList<HashMap<String, Object>> _saved(final String _key) {
		// Each call parses a fresh copy, so changes to it reach storage only once it is written
		// back with putString.
		return new Gson().fromJson(f.getString(_key, ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
	}
	
	
	/**
	 * Wraps the list it is given and takes the row count from it, while getView reads map or
	 * mapnew directly according to the mode. Both are the same list object whenever this adapter
	 * was set from them.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row position serves as the id.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// Inflates only when no recycled row is passed in; otherwise the recycled view is
				// restyled below.
				_view = _inflater.inflate(R.layout.notesview, null);
			}
			
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final LinearLayout linear_ref = _view.findViewById(R.id.linear_ref);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final TextView arabic = _view.findViewById(R.id.arabic);
			final TextView content = _view.findViewById(R.id.content);
			final TextView title = _view.findViewById(R.id.title);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView reference = _view.findViewById(R.id.reference);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			final TextView chapter = _view.findViewById(R.id.chapter);
			final TextView textview5 = _view.findViewById(R.id.textview5);
			final TextView pos = _view.findViewById(R.id.pos);
			
			// Base styling applied before the mode branch, so a recycled row starts from the same
			// look in either mode.
			content.setEllipsize(TextUtils.TruncateAt.END);
			content.setMaxLines(5);
			title.setTextColor(0xFF000000);
			arabic.setTextColor(0xFF000000);
			content.setTextColor(0xFF000000);
			reference.setTextColor(0xFF000000);
			textview4.setTextColor(0xFF000000);
			chapter.setTextColor(0xFF000000);
			textview5.setTextColor(0xFF000000);
			pos.setTextColor(0xFF000000);
			if (search.getString("mode", "").equals("note")) {
				content.setEllipsize(TextUtils.TruncateAt.END);
				content.setMaxLines(3);
				title.setTextColor(0xFF426382);
				title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), Typeface.BOLD);
				// A missing or empty title shows as "Untitled".
				if (map.get(map.size() - 1 - _position).containsKey("title")) {
					if (map.get(map.size() - 1 - _position).get("title").toString().equals("")) {
						title.setText("Untitled");
					}
					else {
						// Capitalises only the first character: "morning dua" becomes "Morning
						// dua".
						title.setText(map.get(map.size() - 1 - _position).get("title").toString().substring(0, 1).toUpperCase().concat(map.get(map.size() - 1 - _position).get("title").toString().substring(1, map.get(map.size() - 1 - _position).get("title").toString().length())));
					}
				}
				else {
					title.setText("Untitled");
				}
				// Every note is expected to carry a "text" key.
				content.setText(map.get(map.size() - 1 - _position).get("text").toString());
				pos.setVisibility(View.GONE);
				chapter.setVisibility(View.GONE);
				arabic.setVisibility(View.GONE);
				// INVISIBLE hides the reference block but keeps its space in the layout, unlike
				// GONE.
				linear_ref.setVisibility(View.INVISIBLE);
				linear5.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						i.setClass(getApplicationContext(), CreatenoteActivity.class);
						// The "note" flag and "position" are committed synchronously before
						// CreatenoteActivity starts, so they are stored when it opens.
						f.edit().putString("note", "edit").commit();
						// The stored position is the note's index in the saved list, not the row
						// number, because rows are displayed in reverse order and a filter may
						// hide some notes.
						f.edit().putString("position", String.valueOf(_saved("backup").indexOf(map.get(map.size() - 1 - _position)))).commit();
						if (map.get(map.size() - 1 - _position).containsKey("title")) {
							// An entry without a title passes an empty string.
							i.putExtra("titles", map.get(map.size() - 1 - _position).get("title").toString());
						}
						else {
							i.putExtra("titles", "");
						}
						i.putExtra("contents", map.get(map.size() - 1 - _position).get("text").toString());
						startActivity(i);
					}
				});
				
				imageview1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Menu items are matched by their title text, so the strings added here
						// must equal the case labels below.
						PopupMenu dropDown = new PopupMenu(NotemarksearchActivity.this, imageview1);
						Menu menu = dropDown.getMenu();
						dropDown.getMenu().add("Copy");
						dropDown.getMenu().add("Delete");
						dropDown.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							public boolean onMenuItemClick(MenuItem item) {
								switch(item.getTitle().toString()) {
									case "Delete": {
										
										d.setTitle("Delete this from Notes?");
										// The prompt shows the note's title, or nothing when it
										// has none.
										d.setMessage(map.get(map.size() - 1 - _position).containsKey("title") ? map.get(map.size() - 1 - _position).get("title").toString() : "");
										d.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												// The note leaves the shown list and the saved one,
												// which also holds the notes a filter hides. _refresh
												// then redraws the shown list.
												ArrayList<HashMap<String, Object>> backup = _saved("backup");
												// map.remove(int) returns the removed entry, and
												// backup.remove(Object) then drops the first saved
												// entry equal to it in content. HashMap.equals
												// compares entries, and the two lists hold
												// separately parsed objects.
												backup.remove(map.remove(map.size() - 1 - _position));
												f.edit().putString("backup", new Gson().toJson(backup)).commit();
												_refresh();
												_hide_plus();
												SketchwareUtil.showMessage(getApplicationContext(), "Deleted");
											}
										});
										d.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										// Because d is shared, the listeners set just above
										// replace those from any earlier prompt.
										d.create().show();
										return true;
									}
									case "Copy": {
										((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (map.get(map.size() - 1 - _position).containsKey("title") ? map.get(map.size() - 1 - _position).get("title").toString() : "").concat("\n\n".concat(map.get(map.size() - 1 - _position).get("text").toString())).trim()));
										SketchwareUtil.showMessage(getApplicationContext(), "Copied");
										return true;
									}
									default:
									break;
								}
								// Any other item is left unhandled.
								return false;
							}
						});
						dropDown.show();
					}
				});
			}
			else {
				_hide_plus();
				arabic.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/uthmanic_hafs_ver12.ttf"), Typeface.NORMAL);
				title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), Typeface.BOLD);
				arabic.setEllipsize(TextUtils.TruncateAt.END);
				arabic.setMaxLines(2);
				content.setEllipsize(TextUtils.TruncateAt.END);
				content.setMaxLines(3);
				// The ripple set at the end of getView replaces this background and sets elevation
				// to 0 for both modes.
				GradientDrawable linear5tmpgd = new GradientDrawable(); linear5tmpgd.setColor(Color.parseColor("#FFFFFFFF")); linear5tmpgd.setCornerRadii(new float[]{0,0,0,0,0,0,0,0}); linear5.setBackground(linear5tmpgd);
				if (Build.VERSION.SDK_INT >= 21) {
					linear5.setElevation(15);
				}
				GradientDrawable ripdr = new GradientDrawable(); ripdr.setColor(0xFFFFFFFF); ripdr.setCornerRadius(0); ripdr.setStroke(0, 0xFFFFFFFF); if (Build.VERSION.SDK_INT >= 21) { linear5.setElevation(5); }
				android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(
						new int[][]{
								new int[]{}
						},
						new int[]{
								0xFF9e9e9e
						}
				);
				RippleDrawable ripDrw = new RippleDrawable(rippleColor, ripdr, null);
				linear5.setClickable(true);
				linear5.setBackground(ripDrw);
				// An empty "t" shows as "No description"; otherwise the first character is
				// capitalised as for note titles.
				if (mapnew.get(mapnew.size() - 1 - _position).get("t").toString().equals("")) {
					title.setText("No description");
				}
				else {
					title.setText(mapnew.get(mapnew.size() - 1 - _position).get("t").toString().substring(0, 1).toUpperCase().concat(mapnew.get(mapnew.size() - 1 - _position).get("t").toString().substring(1, mapnew.get(mapnew.size() - 1 - _position).get("t").toString().length())));
				}
				// "ca" fills the Arabic line. "ct" is set on content, which is hidden a few lines
				// below.
				arabic.setText(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString());
				content.setText(mapnew.get(mapnew.size() - 1 - _position).get("ct").toString());
				// Entries with a "title" show "Surah " plus that title; the others show their "rn"
				// value.
				if (mapnew.get(mapnew.size() - 1 - _position).containsKey("title")) {
					reference.setText("Surah ".concat(mapnew.get(mapnew.size() - 1 - _position).get("title").toString()));
				}
				else {
					reference.setText(mapnew.get(mapnew.size() - 1 - _position).get("rn").toString());
				}
				pos.setText(mapnew.get(mapnew.size() - 1 - _position).get("pos").toString());
				chapter.setText(mapnew.get(mapnew.size() - 1 - _position).get("chapter").toString());
				title.setTextColor(0xFF426382);
				content.setVisibility(View.GONE);
				pos.setVisibility(View.VISIBLE);
				chapter.setVisibility(View.VISIBLE);
				imageview1.setColorFilter(0xFF517DA2, PorterDuff.Mode.SRC_ATOP);
				linear5.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// _clicktamad must run before dua_all.get(0) is read below, because it
						// fills dua_all with the entries for this chapter.
						_clicktamad(mapnew.get(mapnew.size() - 1 - _position).get("chapter").toString());
						if (!mapnew.get(mapnew.size() - 1 - _position).containsKey("title")) {
							// Entries without a "title" get a preference keyed by their "ca" text
							// set to "checked"; removing the bookmark sets it back to
							// "notchecked".
							f.edit().putString(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString(), "checked").commit();
						}
						i.setClass(getApplicationContext(), ReadingpageActivity.class);
						// Gson reads numbers in these maps as Double, so "pos" may print as
						// "12.0". Parsing as double and subtracting 1 gives "11" for both "12" and
						// "12.0".
						i.putExtra("pos", String.valueOf((long)(Double.parseDouble(mapnew.get(mapnew.size() - 1 - _position).get("pos").toString()) - 1)));
						i.putExtra("title", dua_all.get(0).get("title_en").toString());
						// Stores the chapter under "fab" and turns "markedmode" off before the
						// reader starts.
						f.edit().putString("fab", mapnew.get(mapnew.size() - 1 - _position).get("chapter").toString()).commit();
						theme.edit().putString("markedmode", "off").commit();
						startActivity(i);
					}
				});
				
				imageview1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						PopupMenu dropDown = new PopupMenu(NotemarksearchActivity.this, imageview1);
						Menu menu = dropDown.getMenu();
						dropDown.getMenu().add("Edit");
						dropDown.getMenu().add("Remove");
						dropDown.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							public boolean onMenuItemClick(MenuItem item) {
								switch(item.getTitle().toString()) {
									case "Remove": {
										
										d.setTitle("Remove this from Favorites?");
										// The prompt shows the bookmark's "t" text.
										d.setMessage(mapnew.get(mapnew.size() - 1 - _position).get("t").toString());
										d.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												// The "ca" flag is reset before the removal, while
												// the reversed index still points at this entry.
												// After remove() that index refers to a different
												// entry or is out of range. The entry also leaves
												// the saved list, which holds the ones a filter hides.
												f.edit().putString(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString(), "notchecked").commit();
												ArrayList<HashMap<String, Object>> bookmark = _saved("bookmark");
												// As with notes, the entry removed from the shown
												// list is matched by content in the fresh saved
												// copy, and the first equal entry is dropped.
												bookmark.remove(mapnew.remove(mapnew.size() - 1 - _position));
												f.edit().putString("bookmark", new Gson().toJson(bookmark)).commit();
												_refresh();
												_hide_plus();
											}
										});
										d.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										d.create().show();
										return true;
									}
									case "Edit": {
										// The dialog's own linear4 and imageview1 locals shadow
										// the row's views of the same names inside this block.
										final AlertDialog e = new AlertDialog.Builder(NotemarksearchActivity.this).create();
										final View inflate = getLayoutInflater().inflate(R.layout.editdialog, null);
										e.setView(inflate);
										final LinearLayout linear4 = inflate.findViewById(R.id.linear4);
										final ImageView imageview1 = inflate.findViewById(R.id.imageview1);
										final TextView edittext1 = inflate.findViewById(R.id.edittext1);
										final TextView save = inflate.findViewById(R.id.save);
										final TextView cancel = inflate.findViewById(R.id.cancel);
										
										e.setCancelable(true);
										e.show();
										// Prefilled with the row's shown title, which is the
										// capitalised "t" or "No description".
										edittext1.setText(title.getText().toString());
										imageview1.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
										
										android.graphics.drawable.GradientDrawable ripdr = new android.graphics.drawable.GradientDrawable();
										
										ripdr.setColor(Color.parseColor("#FFFFFFFF"));
										ripdr.setCornerRadius(5);
										ripdr.setStroke(0, Color.parseColor("#FFFFFFFF"));
										if (Build.VERSION.SDK_INT >= 21) {
											save.setElevation(0);
										}
										android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9e9e9e});
										android.graphics.drawable.RippleDrawable ripDrw = new android.graphics.drawable.RippleDrawable(rippleColor, ripdr, null);
										save.setClickable(true);
										save.setBackground(ripDrw);
										
										android.graphics.drawable.GradientDrawable ripdrt = new android.graphics.drawable.GradientDrawable();
										
										ripdrt.setColor(Color.parseColor("#FFFFFFFF"));
										ripdrt.setCornerRadius(5);
										ripdrt.setStroke(0, Color.parseColor("#FFFFFFFF"));
										if (Build.VERSION.SDK_INT >= 21) {
											cancel.setElevation(0);
										}
										android.content.res.ColorStateList rippleColort = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9e9e9e});
										android.graphics.drawable.RippleDrawable ripDrwt = new android.graphics.drawable.RippleDrawable(rippleColort, ripdrt, null);
										cancel.setClickable(true);
										cancel.setBackground(ripDrwt);
										
										save.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												// Empty or unchanged text does nothing, and the
												// dialog stays open.
												if (!edittext1.getText().toString().equals("")) {
													if (!edittext1.getText().toString().equals(title.getText().toString())) {
														// The saved list also holds the entries a
														// filter hides, so the change goes into it too.
														ArrayList<HashMap<String, Object>> bookmark = _saved("bookmark");
														// The saved entry is found before the shown entry is
														// changed on the next line. After that put the two
														// maps would differ, and indexOf would no longer
														// find it.
														bookmark.get(bookmark.indexOf(mapnew.get(mapnew.size() - 1 - _position))).put("t", edittext1.getText().toString());
														mapnew.get(mapnew.size() - 1 - _position).put("t", edittext1.getText().toString());
														f.edit().putString("bookmark", new Gson().toJson(bookmark)).commit();
														_refresh();
														SketchwareUtil.showMessage(getApplicationContext(), "Changed");
														e.dismiss();
													}
												}
											}
										});
										
										cancel.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												e.dismiss();
											}
										});
										return true;
									}
									default:
									break;
								}
								return false;
							}
						});
						dropDown.show();
					}
				});
			}
			
			// Styling shared by both modes, applied after the branch so it overrides the per-mode
			// elevation and background.
			imageview1.setColorFilter(0xFF517DA2, PorterDuff.Mode.SRC_ATOP);
			GradientDrawable ripdr = new GradientDrawable(); ripdr.setColor(0xFFFFFFFF); ripdr.setCornerRadius(0); ripdr.setStroke(0, 0xFFFFFFFF); if (Build.VERSION.SDK_INT >= 21) { linear5.setElevation(0); }
			android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(
					new int[][]{
							new int[]{}
					},
					new int[]{
							0xFF9e9e9e
					}
			);
			RippleDrawable ripDrw = new RippleDrawable(rippleColor, ripdr, null);
			linear5.setClickable(true);
			linear5.setBackground(ripDrw);
			
			return _view;
		}
	}
	
	/**
	 * Redraws from the list objects the adapter already holds, so callers change map or mapnew
	 * first and then call this.
	 */
	public void _refresh() {
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	// Deprecated method
	// Show toast message
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	// Deprecated method
	// Get view absolute left position
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with x then y, both relative to the window.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	// Deprecated method
	// Get view absolute top position
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	// Deprecated method
	// Get random number between min and max, inclusive
	@Deprecated
	public int getRandom(int _min, int _max) {
		java.util.Random random = new java.util.Random();
		// nextInt's bound is exclusive, hence the + 1. Example: min 3, max 5 gives nextInt(3),
		// which is 0 to 2, shifted to 3 to 5. A max below min makes the bound non-positive, and
		// nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	// Deprecated method
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array may hold positions mapped to false; only those mapped to true are
		// collected, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	// Deprecated method
	// Convert value from dp to pixel
	@Deprecated
	public float getDip(int _input) {
		// Example: 10 dp on a screen of density 2.0 gives 20 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	// Deprecated method
	// Get device display width
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	// Deprecated method
	// Get device display height
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
