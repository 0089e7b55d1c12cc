/*
 * Builds the Chapters list from the verse list that Gson parses out of the "jsd" string in the
 * "asset" preferences. It keeps the first verse of each run of equal "surah_no" values as that
 * chapter's row. Tapping a row hands the surah number to MainActivity._clicktamad and stores it
 * under "fab" in preferences "f". It then starts ReadingpageActivity at row "0" with the verse's
 * "title_en" as its title. onCreateView runs initialize before initializeLogic because
 * initializeLogic needs the list view and the "asset" preferences that initialize looks up.
 */
package com.my.quran.tagalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Chapters page: one row for each surah found in "jsd", in the order of the data.
 */
public class Page1FragmentActivity extends Fragment {
	
	/**
	 * Each entry is the same map object as a verse in dua_all, not a copy, so a row carries that
	 * verse's "surah_no" and "title_en".
	 */
	private ArrayList<HashMap<String, Object>> chapters = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dua_all = new ArrayList<>();
	/**
	 * One Intent serves every tap; each tap overwrites the class and both extras before starting.
	 */
	private Intent intent = new Intent();
	
	private ListView listview1;
	
	private SharedPreferences f;
	private SharedPreferences asset;
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.page1_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		listview1 = _view.findViewById(R.id.listview1);
		f = getContext().getSharedPreferences("f", Activity.MODE_PRIVATE);
		asset = getContext().getSharedPreferences("asset", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// The home screen keeps the chosen surah's verses under "save" before the reading
				// page opens.
				((MainActivity) getActivity())._clicktamad(chapters.get(_position).get("surah_no").toString());
				// commit() writes synchronously, so "fab" is already stored when the reading page
				// starts.
				f.edit().putString("fab", chapters.get(_position).get("surah_no").toString()).commit();
				intent.setClass(getContext(), ReadingpageActivity.class);
				// ReadingpageActivity parses this as a number and scrolls to that 0-based row, so
				// "0" means the surah's first verse.
				intent.putExtra("pos", "0");
				intent.putExtra("title", chapters.get(_position).get("title_en").toString());
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
		dua_all = new Gson().fromJson(asset.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// The verses of a surah stand together, so a row starts wherever "surah_no" changes.
		for(int _repeat = 0; _repeat < dua_all.size(); _repeat++) {
			// Only the last chapter added is compared, so a surah that shows up again after
			// another one would get a second row. In the shown data, 7 verses with "surah_no" 1
			// followed by 4 with 112 produce exactly 2 rows.
			if (chapters.size() == 0 || !chapters.get(chapters.size() - 1).get("surah_no").toString().equals(dua_all.get(_repeat).get("surah_no").toString())) {
				chapters.add(dua_all.get(_repeat));
			}
		}
		// The adapter keeps this same list, so rows reflect it as it stands when they are drawn.
		listview1.setAdapter(new Listview1Adapter(chapters));
	}
	
	/**
	 * Serves chapter maps to the list; rows are drawn from "surah_no" and "title_en" only.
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
			// The row's position doubles as its id; nothing else identifies a chapter here.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// A recycled row is reused as is, and only its text is reset below, so a new
				// layout is inflated only when there is none to reuse.
				_view = _inflater.inflate(R.layout.titleview, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// For example, "surah_no" "112" and "title_en" "Sincerity" give "112. Sincerity".
			textview1.setText(_data.get(_position).get("surah_no").toString().concat(". ".concat(_data.get(_position).get("title_en").toString())));
			
			return _view;
		}
	}
}
