/*
 * Shows a list of entries that is filtered live as the user types, from a JSON array stored under
 * "jsd" in the "asset" preferences. The text is matched against one field chosen by the "searchby"
 * preference. Each keystroke parses the whole array again and removes entries where neither the
 * chosen field nor "ayah" contains the text, ignoring case. The survivors stay in hanap and are
 * bound to listview4. Three check boxes write "arabic", "english" or "tagalog" to "searchby", and
 * initializeLogic reads that value back on start. Tapping a row saves the entries for that surah
 * under "save", records the surah under "fab" and opens ReadingpageActivity at a zero-based verse
 * position.
 */
package com.my.quran.tagalog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SearchviewActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private LinearLayout qsearch_action;
	private LinearLayout layout2;
	private ImageView qsearch_button;
	private LinearLayout qsearch_linear;
	private TextView result_num;
	private LinearLayout search_wordborder;
	private EditText edittext2;
	private ImageView clear2;
	private LinearLayout linear92;
	private ListView listview4;
	private LinearLayout linear85;
	private TextView search_tv;
	private CheckBox ch_arabic;
	private CheckBox ch_english;
	private CheckBox ch_tagalog;
	private ImageView imageview14;
	/**
	 * Holds "searchby", the current search language, and "fab", the surah number of the last row
	 * tapped.
	 */
	private SharedPreferences f;
	private SharedPreferences sf;
	/**
	 * Supplies the full entry array under "jsd" and receives the surah-filtered array under
	 * "save".
	 */
	private SharedPreferences asset;
	
	/**
	 * The latest query text, set by the text watcher and read by the adapter to place highlights.
	 */
	private String word = "";
	/**
	 * Loop count and descending index for the filter loop, kept as doubles and cast to int at each
	 * use.
	 */
	private double length = 0;
	private double n = 0;
	private String hmin = "";
	private String numb = "";
	private String StringName = "";
	private double index = 0;
	private String number = "";
	private String colorstatus = "";
	private double l = 0;
	private double r = 0;
	private String var = "";
	
	/**
	 * The current filtered list, shared by the watcher, the row click listener and the adapter, so
	 * a list position means the same entry in all three.
	 */
	private ArrayList<HashMap<String, Object>> hanap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> mapnew = new ArrayList<>();
	/**
	 * Scratch list for _clicktamad, replaced on every call.
	 */
	private ArrayList<HashMap<String, Object>> dua_all = new ArrayList<>();
	/**
	 * A single Intent reused for every row tap and retargeted each time by setClass.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchview);
		// initialize must run first because initializeLogic uses the views and preferences
		// assigned there. Its setChecked calls also fire the listeners registered there, which
		// rewrite "searchby" and set the hint.
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		qsearch_action = findViewById(R.id.qsearch_action);
		layout2 = findViewById(R.id.layout2);
		qsearch_button = findViewById(R.id.qsearch_button);
		qsearch_linear = findViewById(R.id.qsearch_linear);
		result_num = findViewById(R.id.result_num);
		search_wordborder = findViewById(R.id.search_wordborder);
		edittext2 = findViewById(R.id.edittext2);
		clear2 = findViewById(R.id.clear2);
		linear92 = findViewById(R.id.linear92);
		listview4 = findViewById(R.id.listview4);
		linear85 = findViewById(R.id.linear85);
		search_tv = findViewById(R.id.search_tv);
		ch_arabic = findViewById(R.id.ch_arabic);
		ch_english = findViewById(R.id.ch_english);
		ch_tagalog = findViewById(R.id.ch_tagalog);
		imageview14 = findViewById(R.id.imageview14);
		f = getSharedPreferences("f", MODE_PRIVATE);
		sf = getSharedPreferences("sf", MODE_PRIVATE);
		asset = getSharedPreferences("asset", MODE_PRIVATE);
		
		edittext2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Parsing "jsd" again on every change makes each filter start from the full set
				// rather than the previous result, so deleting characters widens the results
				// again.
				final String _charSeq = _param1.toString();
				word = _charSeq;
				hanap = new Gson().fromJson(asset.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// Entries are walked from the end so removals don't shift the ones not yet checked
				if (f.getString("searchby", "").equals("arabic")) {
					// The size is captured before the loop because removals shrink the list. With
					// 3 entries, n runs 2, 1, 0 and each entry is visited once.
					length = hanap.size();
					n = length - 1;
					for(int _repeat8 = 0; _repeat8 < (int)(length); _repeat8++) {
						hmin = hanap.get((int)n).get("search").toString();
						numb = hanap.get((int)n).get("ayah").toString();
						// An entry is kept when the query occurs, ignoring case, in the chosen
						// field or in "ayah". For example, the query "12" keeps an entry whose
						// "ayah" reads "112" even if its text lacks "12". The length tests only
						// skip contains when the query is longer than the field.
						if ((!(_charSeq.length() > hmin.length()) && hmin.toLowerCase().contains(_charSeq.toLowerCase())) || (!(_charSeq.length() > numb.length()) && numb.toLowerCase().contains(_charSeq.toLowerCase()))) {
							
						}
						else {
							hanap.remove((int)(n));
						}
						n--;
					}
					// A fresh adapter wraps the same hanap list object, so its count and the rows
					// it draws stay in step.
					listview4.setAdapter(new Listview4Adapter(hanap));
					((BaseAdapter)listview4.getAdapter()).notifyDataSetChanged();
				}
				// This block and the next differ from the Arabic one only in the field tested:
				// "english" and "icdo" instead of "search". With any other "searchby" value, none
				// of the three blocks runs and hanap holds the whole parsed array.
				if (f.getString("searchby", "").equals("english")) {
					length = hanap.size();
					n = length - 1;
					for(int _repeat45 = 0; _repeat45 < (int)(length); _repeat45++) {
						hmin = hanap.get((int)n).get("english").toString();
						numb = hanap.get((int)n).get("ayah").toString();
						if ((!(_charSeq.length() > hmin.length()) && hmin.toLowerCase().contains(_charSeq.toLowerCase())) || (!(_charSeq.length() > numb.length()) && numb.toLowerCase().contains(_charSeq.toLowerCase()))) {
							
						}
						else {
							hanap.remove((int)(n));
						}
						n--;
					}
					listview4.setAdapter(new Listview4Adapter(hanap));
					((BaseAdapter)listview4.getAdapter()).notifyDataSetChanged();
				}
				if (f.getString("searchby", "").equals("tagalog")) {
					length = hanap.size();
					n = length - 1;
					for(int _repeat78 = 0; _repeat78 < (int)(length); _repeat78++) {
						hmin = hanap.get((int)n).get("icdo").toString();
						numb = hanap.get((int)n).get("ayah").toString();
						if ((!(_charSeq.length() > hmin.length()) && hmin.toLowerCase().contains(_charSeq.toLowerCase())) || (!(_charSeq.length() > numb.length()) && numb.toLowerCase().contains(_charSeq.toLowerCase()))) {
							
						}
						else {
							hanap.remove((int)(n));
						}
						n--;
					}
					listview4.setAdapter(new Listview4Adapter(hanap));
					((BaseAdapter)listview4.getAdapter()).notifyDataSetChanged();
				}
				// The plural depends only on the count: 0 and 1 give "result", 2 or more give
				// "results", so an empty search reads "0 result".
				if (hanap.size() < 2) {
					result_num.setText(String.valueOf(hanap.size()).concat(" result"));
				}
				else {
					result_num.setText(String.valueOf(hanap.size()).concat(" results"));
				}
				// The clear button, result count and border are shown only while there is query
				// text.
				if (_charSeq.equals("")) {
					clear2.setVisibility(View.GONE);
					linear85.setVisibility(View.GONE);
					result_num.setVisibility(View.GONE);
					search_wordborder.setVisibility(View.GONE);
				}
				else {
					clear2.setVisibility(View.VISIBLE);
					linear85.setVisibility(View.VISIBLE);
					result_num.setVisibility(View.VISIBLE);
					search_wordborder.setVisibility(View.VISIBLE);
				}
				// An empty box empties the list, and an adapter is set on the emptied list so the
				// ListView learns of the change before its next layout.
				if (edittext2.getText().toString().equals("")) {
					hanap.clear();
					listview4.setAdapter(new Listview4Adapter(hanap));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		clear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Setting empty text fires onTextChanged, which empties hanap, rebinds the list
				// and hides the search controls.
				edittext2.setText("");
			}
		});
		
		listview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// Runs before startActivity, so "save" already holds this surah's entries when the
				// reading page opens.
				_clicktamad(hanap.get(_position).get("surah_no").toString());
				i.setClass(getApplicationContext(), ReadingpageActivity.class);
				// "ayah" goes through parseDouble because Gson reads JSON numbers into an Object
				// map as Double, so its text may be "7.0". That gives 7.0 − 1 = 6, which is passed
				// as "6".
				i.putExtra("pos", String.valueOf((long)(Double.parseDouble(hanap.get(_position).get("ayah").toString()) - 1)));
				i.putExtra("verses", String.valueOf((long)(Double.parseDouble(hanap.get(_position).get("ayah").toString()) - 1)));
				i.putExtra("title", hanap.get(_position).get("title_en").toString());
				// commit writes synchronously, so "fab" is stored before the next activity starts.
				f.edit().putString("fab", hanap.get(_position).get("surah_no").toString()).commit();
				startActivity(i);
			}
		});
		
		ch_arabic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				// Only a change to checked is handled. When another box's listener unchecks this
				// one, nothing happens, so the three listeners do not call each other in a loop.
				if (_isChecked) {
					f.edit().putString("searchby", "arabic").commit();
					ch_arabic.setChecked(true);
					ch_english.setChecked(false);
					ch_tagalog.setChecked(false);
					edittext2.setHint("Search in Arabic");
				}
			}
		});
		
		ch_english.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					f.edit().putString("searchby", "english").commit();
					ch_arabic.setChecked(false);
					ch_english.setChecked(true);
					ch_tagalog.setChecked(false);
					edittext2.setHint("Search in English");
				}
			}
		});
		
		ch_tagalog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					f.edit().putString("searchby", "tagalog").commit();
					ch_arabic.setChecked(false);
					ch_english.setChecked(false);
					ch_tagalog.setChecked(true);
					edittext2.setHint("Search in Tagalog");
				}
			}
		});
	}
	
	private void initializeLogic() {
		result_num.setVisibility(View.GONE);
		search_wordborder.setVisibility(View.GONE);
		clear2.setVisibility(View.GONE);
		// A rounded blue background with a 4-pixel white border for the search bar.
		android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
		SketchUi.setColor(0xFF517DA2);
		SketchUi.setCornerRadius(15);
		SketchUi.setStroke(4, 0xFFFFFFFF);
		qsearch_linear.setBackground(SketchUi);
		// setElevation exists only from API 21.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			qsearch_linear.setElevation(0);
		}
		qsearch_button.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		clear2.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		colorstatus = "#426382";
		getWindow().setStatusBarColor(Color.parseColor(colorstatus));
		final InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null){
			// Opens the soft keyboard at once, and the next line gives the search box focus so
			// typing goes there.
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		edittext2.requestFocus();
		// Restores the saved choice. Checking a box fires its listener, which commits the same
		// value again and sets the matching hint. If "searchby" was never set, no box is checked.
		if (f.getString("searchby", "").equals("arabic")) {
			ch_arabic.setChecked(true);
			ch_english.setChecked(false);
			ch_tagalog.setChecked(false);
		}
		if (f.getString("searchby", "").equals("english")) {
			ch_arabic.setChecked(false);
			ch_english.setChecked(true);
			ch_tagalog.setChecked(false);
		}
		if (f.getString("searchby", "").equals("tagalog")) {
			ch_arabic.setChecked(false);
			ch_english.setChecked(false);
			ch_tagalog.setChecked(true);
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only defers to the superclass; results from started activities are not used.
		super.onActivityResult(_requestCode, _resultCode, _data);
		
	}
	
	// Stores under "save" only the entries whose surah number matches
	public void _clicktamad(final String _no) {
		// Parses the full array again, independent of the current search filter, and walks it
		// backward so removals do not skip entries.
		dua_all = new Gson().fromJson(asset.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		l = dua_all.size();
		r = l - 1;
		for(int _repeat2 = 0; _repeat2 < (int)(l); _repeat2++) {
			var = dua_all.get((int)r).get("surah_no").toString();
			// Requires an exact match, ignoring case, rather than a substring. For example, _no
			// "2" keeps entries with surah_no "2" but removes "12" and "20".
			if ((!(_no.length() > var.length()) && var.toLowerCase().equals(_no.toLowerCase()))) {
				
			}
			else {
				dua_all.remove((int)(r));
			}
			r--;
		}
		// Overwrites "save" on every tap, so it holds only the surah tapped last.
		asset.edit().putString("save", new Gson().toJson(dua_all)).commit();
	}
	
	/**
	 * Binds the given list for counting, while getView reads hanap directly. The two agree because
	 * every adapter in this class is built on hanap.
	 */
	public class Listview4Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview4Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A layout is inflated only when no recycled row is given. Every field that varies is
			// set again below, so a recycled row shows nothing from its earlier entry.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.search, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView found = _view.findViewById(R.id.found);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			final TextView chapternum = _view.findViewById(R.id.chapternum);
			final TextView verse = _view.findViewById(R.id.verse);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			textview1.setEllipsize(TextUtils.TruncateAt.END);
			textview1.setMaxLines(5);
			// A horizontal fade from transparent to grey-blue and back, applied to the whole
			// ListView each time a row is drawn.
			listview4.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0, 0xFF607D8B, 0}));
			listview4.setDividerHeight(3);
			textview1.setText(hanap.get(_position).get("arabic").toString());
			textview3.setText(hanap.get(_position).get("ayah").toString());
			chapternum.setText(hanap.get(_position).get("surah_no").toString());
			// Entries with surah number "0" hide linear1, which holds the chapter number.
			if (hanap.get(_position).get("surah_no").toString().equals("0")) {
				linear1.setVisibility(View.GONE);
			}
			else {
				linear1.setVisibility(View.VISIBLE);
			}
			if (f.getString("searchby", "").equals("arabic")) {
				// The Arabic text uses the bundled Uthmanic font in bold; the English and Tagalog
				// modes use style 0, which is normal.
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/uthmanic_hafs_ver12.ttf"), 1);
				ForegroundColorSpan FCS = new ForegroundColorSpan(Color.RED);
				BackgroundColorSpan BCS = new BackgroundColorSpan(Color.YELLOW);
				StringName = hanap.get(_position).get("search").toString();
				number = hanap.get(_position).get("ayah").toString();
				Spannable WordtoSpan = new SpannableString(StringName);
				Spannable Verse = new SpannableString(number);
				// Only the first occurrence is marked, and the match is case-sensitive, unlike the
				// filter. For example, the query "mercy" keeps an entry containing "Mercy" but
				// adds no highlight to it.
				if (StringName.contains(word)) {
					index = StringName.indexOf(word);
					// wrap gives each setSpan call its own wrapper, so one color span object can
					// be attached to both the text and the verse number.
					WordtoSpan.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					WordtoSpan.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				if (number.contains(word)) {
					index = number.indexOf(word);
					Verse.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					Verse.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				textview1.setText(WordtoSpan);
				textview2.setText(Verse);
			}
			if (f.getString("searchby", "").equals("english")) {
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futurabook.ttf"), 0);
				ForegroundColorSpan FCS = new ForegroundColorSpan(Color.RED);
				BackgroundColorSpan BCS = new BackgroundColorSpan(Color.YELLOW);
				StringName = hanap.get(_position).get("english").toString();
				number = hanap.get(_position).get("ayah").toString();
				Spannable WordtoSpan = new SpannableString(StringName);
				Spannable Verse = new SpannableString(number);
				if (StringName.contains(word)) {
					index = StringName.indexOf(word);
					WordtoSpan.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					WordtoSpan.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				if (number.contains(word)) {
					index = number.indexOf(word);
					Verse.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					Verse.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				textview1.setText(WordtoSpan);
				textview2.setText(Verse);
			}
			if (f.getString("searchby", "").equals("tagalog")) {
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futurabook.ttf"), 0);
				ForegroundColorSpan FCS = new ForegroundColorSpan(Color.RED);
				BackgroundColorSpan BCS = new BackgroundColorSpan(Color.YELLOW);
				StringName = hanap.get(_position).get("icdo").toString();
				number = hanap.get(_position).get("ayah").toString();
				Spannable WordtoSpan = new SpannableString(StringName);
				Spannable Verse = new SpannableString(number);
				if (StringName.contains(word)) {
					index = StringName.indexOf(word);
					WordtoSpan.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					WordtoSpan.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				if (number.contains(word)) {
					index = number.indexOf(word);
					Verse.setSpan(CharacterStyle.wrap(FCS), (int)index, (int)index + word.length(), 0);
					Verse.setSpan(CharacterStyle.wrap(BCS), (int)index, (int)index + word.length(), 0);
				}
				textview1.setText(WordtoSpan);
				textview2.setText(Verse);
			}
			// Runs after the mode blocks, so textview2 always ends up showing "Surah " plus
			// "title_en", which replaces the verse text set above.
			textview2.setText("Surah ".concat(hanap.get(_position).get("title_en").toString()));
			
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Reads coordinates relative to the window, not the screen: index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Index 1 of the window coordinates is y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range includes both ends. For example, min 1 and max 6 give nextInt(6) + 1, which is
		// a value from 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Returns only positions marked true, as doubles. Positions that were unchecked later stay
		// in the array with false and are skipped.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels for the current density. For example, 10 dp at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels of the current display metrics, which follow the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Height in pixels from the same display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
