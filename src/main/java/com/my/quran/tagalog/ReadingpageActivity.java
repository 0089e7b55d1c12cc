/*
 * Lists the verses Gson parses from the "save" string in the "asset" preferences. Each row shows
 * the verse reference, its Arabic, Tagalog ("icdo") and English text, a star and a note button.
 * Which texts appear depends on the "arabic", "icdo" and "english" switches in preferences "f".
 * The star goes through _favorite, which rewrites the "bookmark" JSON list in "f" along with a
 * per-verse flag keyed by the verse's Arabic text; the adapter then redraws the rows so the star
 * image reads the new flag. The note button starts CreatenoteActivity after setting "note" to
 * "verse".
 */
package com.my.quran.tagalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The verses of one surah, as _clicktamad left them under "save", titled by the "title" extra
 * and scrolled to the 0-based "pos" extra.
 */
public class ReadingpageActivity extends AppCompatActivity {
	
	/**
	 * Set from the "title" extra in initializeLogic; _reference, and so every bookmark and note
	 * title, prefixes it to the verse numbers.
	 */
	private String title = "";
	
	private ArrayList<HashMap<String, Object>> verses = new ArrayList<>();
	/**
	 * A working copy only: _favorite reloads it from "bookmark" before every change and writes it
	 * back afterward.
	 */
	private ArrayList<HashMap<String, Object>> bookmark = new ArrayList<>();
	/**
	 * Replaced by a fresh map for each addition, so entries already in the list are never changed
	 * through it.
	 */
	private HashMap<String, Object> bookmarkmap = new HashMap<>();
	/**
	 * One Intent is reused by every note button; each tap overwrites its class and extras.
	 */
	private Intent i = new Intent();
	
	private TextView textview1;
	private ListView listview1;
	
	/**
	 * Holds the three text switches, the "bookmark" JSON list and one "checked"/"notchecked" flag
	 * per verse, keyed by the Arabic text.
	 */
	private SharedPreferences f;
	private SharedPreferences asset;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.readingpage);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = findViewById(R.id.textview1);
		listview1 = findViewById(R.id.listview1);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		asset = getSharedPreferences("asset", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(Color.parseColor("#426382"));
		title = getIntent().getStringExtra("title");
		textview1.setText(title);
		// Style 1 is bold, applied to the headline font loaded from the app's assets.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		verses = new Gson().fromJson(asset.getString("save", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		listview1.setAdapter(new Listview1Adapter(verses));
		// The extra is parsed as a double and cut to int, so "2" and "2.0" both select row 2, the
		// third verse.
		listview1.setSelection((int)Double.parseDouble(getIntent().getStringExtra("pos")));
	}
	
	/**
	 * The verse's place as the Favorites and Notes show it, e.g. "The Opening 1:5".
	 */
	public String _reference(final HashMap<String, Object> _verse) {
		// For example, title "The Opening", "surah_no" "1" and "ayah" "5" give "The Opening 1:5".
		return title.concat(" ".concat(_verse.get("surah_no").toString().concat(":".concat(_verse.get("ayah").toString()))));
	}
	
	/**
	 * Adds the verse to "bookmark" and marks its Arabic text "checked", or, when it is marked
	 * already, removes every entry with that text and marks it "notchecked".
	 */
	public void _favorite(final HashMap<String, Object> _verse) {
		// The Arabic text is the key of both the flag and the bookmark match, so verses with
		// identical text share one state.
		final String _arabic = _verse.get("arabic").toString();
		// A missing or empty "bookmark" starts a new empty list instead of being parsed.
		if (f.getString("bookmark", "").equals("")) {
			bookmark = new ArrayList<>();
		}
		else {
			bookmark = new Gson().fromJson(f.getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		if (f.getString(_arabic, "").equals("checked")) {
			// Walking from the end lets remove() run without shifting entries still to be checked,
			// so every entry with this text is dropped.
			for(int _index = bookmark.size() - 1; _index > -1; _index--) {
				if (bookmark.get(_index).get("ca").toString().equals(_arabic)) {
					bookmark.remove(_index);
				}
			}
			f.edit().putString(_arabic, "notchecked").commit();
		}
		else {
			// Entry keys: "t" is the user's description (empty at first), "ca" the Arabic, "ct"
			// the Tagalog, "rn" the reference, "pos" the ayah and "chapter" the surah number.
			bookmarkmap = new HashMap<>();
			bookmarkmap.put("t", "");
			bookmarkmap.put("ca", _arabic);
			bookmarkmap.put("ct", _verse.get("icdo").toString());
			bookmarkmap.put("rn", _reference(_verse));
			bookmarkmap.put("pos", _verse.get("ayah").toString());
			bookmarkmap.put("chapter", _verse.get("surah_no").toString());
			bookmark.add(bookmarkmap);
			f.edit().putString(_arabic, "checked").commit();
		}
		// Runs after both branches, so the stored list always matches the flag just written.
		f.edit().putString("bookmark", new Gson().toJson(bookmark)).commit();
	}
	
	/**
	 * Serves verse maps to the list, drawing each row from the current preferences every time it
	 * is shown.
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
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.readview, null);
			}
			
			final TextView verse = _view.findViewById(R.id.verse);
			final ImageView inline_fave = _view.findViewById(R.id.inline_fave);
			final ImageView addnote = _view.findViewById(R.id.addnote);
			final TextView arabic = _view.findViewById(R.id.arabic);
			final TextView tagalog_tv = _view.findViewById(R.id.tagalog_tv);
			final TextView english_tv = _view.findViewById(R.id.english_tv);
			
			verse.setText(_data.get(_position).get("surah_no").toString().concat(":".concat(_data.get(_position).get("ayah").toString())));
			arabic.setText(_data.get(_position).get("arabic").toString());
			// The font is loaded from assets again on each call, for every row drawn.
			arabic.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/uthmanic_hafs_ver12.ttf"), 0);
			tagalog_tv.setText(_data.get(_position).get("icdo").toString());
			english_tv.setText(_data.get(_position).get("english").toString());
			// Each text shows only while the settings hold "on" for it.
			arabic.setVisibility(f.getString("arabic", "").equals("on") ? View.VISIBLE : View.GONE);
			tagalog_tv.setVisibility(f.getString("icdo", "").equals("on") ? View.VISIBLE : View.GONE);
			english_tv.setVisibility(f.getString("english", "").equals("on") ? View.VISIBLE : View.GONE);
			// The star image follows the stored flag, not the bookmark list, so the two must be
			// changed together, as _favorite does.
			if (f.getString(_data.get(_position).get("arabic").toString(), "").equals("checked")) {
				inline_fave.setImageResource(R.drawable.fave_yellow6p_60);
			}
			else {
				inline_fave.setImageResource(R.drawable.fave_out6px_60);
			}
			
			inline_fave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_favorite(_data.get(_position));
					// Redraws the rows so this star and any others sharing the same Arabic text
					// pick up the flag just changed.
					notifyDataSetChanged();
				}
			});
			
			addnote.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The note editor opens in "verse" mode, filled with this verse.
					f.edit().putString("note", "verse").commit();
					i.setClass(getApplicationContext(), CreatenoteActivity.class);
					i.putExtra("titles", _reference(_data.get(_position)));
					// The note body is the Arabic, Tagalog and English texts separated by blank
					// lines.
					i.putExtra("contents", _data.get(_position).get("arabic").toString().concat("\n\n".concat(_data.get(_position).get("icdo").toString().concat("\n\n".concat(_data.get(_position).get("english").toString())))));
					startActivity(i);
				}
			});
			
			return _view;
		}
	}
}
