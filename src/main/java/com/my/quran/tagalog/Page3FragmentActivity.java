/*
 * Lists saved notes that are stored as one JSON array under the "backup" key of the "f"
 * preferences, and lets the user open, copy or delete each one. onStart decodes that JSON into
 * map, attaches a fresh adapter, and then calls _hide_plus to show or hide the empty-list notice.
 * Rows show map in reverse order. Tapping a row stores that row's list index under "position" and
 * starts NoteviewActivity. A row's menu can copy the note or, after confirmation, remove it from
 * map, rewrite "backup" and redraw the list.
 */
package com.my.quran.tagalog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class Page3FragmentActivity extends Fragment {
	
	/**
	 * Notes decoded from "backup". Each entry must have a "text" key and may have a "title" key.
	 * It starts empty, so the empty notice shows when nothing has been stored yet.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout alert_linear;
	private NestedScrollView vscroll1;
	private ImageView alert_img;
	private TextView alert;
	private TextView textview1;
	private RecyclerView recyclerview1;
	
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Holds the two keys used here: "backup" for the notes JSON and "position" for the index of
	 * the tapped note.
	 */
	private SharedPreferences prefs;
	/**
	 * One Intent is reused for every row tap, and only its target class is set.
	 */
	private Intent intent = new Intent();
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.page3_fragment, container, false);
		initialize(savedInstanceState, _view);
		// initialize must run first, because initializeLogic uses alert_img, which it looks up.
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle savedInstanceState, View _view) {
		linear1 = _view.findViewById(R.id.linear1);
		alert_linear = _view.findViewById(R.id.alert_linear);
		vscroll1 = _view.findViewById(R.id.vscroll1);
		alert_img = _view.findViewById(R.id.alert_img);
		alert = _view.findViewById(R.id.alert);
		textview1 = _view.findViewById(R.id.textview1);
		recyclerview1 = _view.findViewById(R.id.recyclerview1);
		dialogBuilder = new AlertDialog.Builder(getContext());
		prefs = getContext().getSharedPreferences("f", Context.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		alert_img.setColorFilter(0xFF426382, PorterDuff.Mode.SRC_ATOP);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		// A missing or empty backup leaves map and any existing adapter untouched, but the
		// empty-notice check below still runs.
		if (!prefs.getString("backup", "").equals("")) {
			map = new Gson().fromJson(prefs.getString("backup", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			// A new adapter is built on every start, so any change to the stored JSON made while
			// the fragment was stopped shows on return.
			recyclerview1.setAdapter(new Recyclerview1Adapter(map));
			recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
		}
		_hide_plus();
	}
	
	/**
	 * Setting a new layout manager makes the list lay out and bind its rows again, which is how a
	 * deletion from map becomes visible. The adapter itself is kept.
	 */
	public void _refresh() {
		recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
	}
	
	
	/**
	 * The two checks together show the notice exactly when map is empty and hide it otherwise.
	 */
	public void _hide_plus() {
		if (map.size() == 0) {
			alert_linear.setVisibility(View.VISIBLE);
		}
		if (map.size() > 0) {
			alert_linear.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Rows read the fragment's map field directly, while _data, the list given at construction,
	 * only supplies the item count.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated without a parent, so full-width layout params are set explicitly
			// below.
			View _v = _inflater.inflate(R.layout.notesview, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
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
			
			// Long notes are cut to a three-line preview that ends with an ellipsis.
			content.setEllipsize(TextUtils.TruncateAt.END);
			content.setMaxLines(3);
			title.setTextColor(0xFF426382);
			title.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
			
			// A plain white rectangle serves as the ripple's content, so a press shows a grey
			// ripple over a white row.
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(0xFFFFFFFF);
			gd.setCornerRadius(0);
			gd.setStroke(0, 0xFFFFFFFF);
			
			
			// setElevation exists only from API 21 onward.
			if (Build.VERSION.SDK_INT >= 21){
				linear5.setElevation(5.0f);
			}
			ColorStateList rd_b = new ColorStateList(
			new int[][]{ new int[]{}}
			, new int[]{ Color.parseColor("#9e9e9e")});
			RippleDrawable rd = new RippleDrawable(rd_b, gd, null);
			linear5.setClickable(true);
			linear5.setBackground(rd);
			imageview1.setColorFilter(0xFF517DA2, PorterDuff.Mode.SRC_ATOP);
			// Rows run backwards through map: index = size - 1 - position. With 5 notes, row 0
			// shows index 4 and row 4 shows index 0.
			if (map.get(map.size() - 1 - _position).containsKey("title")) {
				if (map.get(map.size() - 1 - _position).get("title").toString().equals("")) {
					title.setText("Untitled");
				}
				else {
					// Only the first character is uppercased, so "surah notes" becomes "Surah
					// notes". The empty-title branch above ensures substring(0, 1) has a character
					// to take.
					title.setText(map.get(map.size() - 1 - _position).get("title").toString().substring(0, 1).toUpperCase().concat(map.get(map.size() - 1 - _position).get("title").toString().substring(1, map.get(map.size() - 1 - _position).get("title").toString().length())));
				}
			}
			else {
				title.setText("Untitled");
			}
			content.setText(map.get(map.size() - 1 - _position).get("text").toString());
			// These parts of the shared row layout are not used for notes, so they are hidden.
			// linear_ref stays INVISIBLE and keeps its space.
			pos.setVisibility(View.GONE);
			chapter.setVisibility(View.GONE);
			arabic.setVisibility(View.GONE);
			linear_ref.setVisibility(View.INVISIBLE);
			
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					intent.setClass(getContext(), NoteviewActivity.class);
					// The stored value is the list index, not the row position, kept as a string.
					// commit writes synchronously, so the value is saved before startActivity
					// runs.
					prefs.edit().putString("position", String.valueOf(map.size() - 1 - _position)).commit();
					startActivity(intent);
				}
			});
			
			imageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					PopupMenu popup = new PopupMenu(getActivity(), imageview1);
					final Menu menu = popup.getMenu();
					menu.add("Copy");
					menu.add("Delete");
					// Items are matched by their title text, so each menu.add label and its case
					// label must stay identical.
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() { public boolean onMenuItemClick(final MenuItem item) { switch (item.getTitle().toString()) {
						case "Copy":

						((android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (map.get(map.size() - 1 - _position).containsKey("title") ? map.get(map.size() - 1 - _position).get("title").toString() : "").concat("\n\n".concat(map.get(map.size() - 1 - _position).get("text").toString())).trim()));
						SketchwareUtil.showMessage(getContext(), "Copied");
						return true;
						case "Delete":
						// dialogBuilder is shared by all rows, so each Delete resets the title,
						// message and both buttons before showing the dialog.
						dialogBuilder.setTitle("Delete this from Notes?");
						dialogBuilder.setMessage(map.get(map.size() - 1 - _position).containsKey("title") ? map.get(map.size() - 1 - _position).get("title").toString() : "");
						dialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								// The entry is removed at the index computed from _position when
								// the row was bound. The whole list is then saved back to
								// "backup", so the next onStart reloads it without that note.
								map.remove(map.size() - 1 - _position);
								prefs.edit().putString("backup", new Gson().toJson(map)).commit();
								_refresh();
								_hide_plus();
								SketchwareUtil.showMessage(getContext(), "Deleted");
							}
						});
						dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
							}
						});
						dialogBuilder.create().show();
						return true; }
						return false; }
					}); popup.show();
				}
			});
		}
		
		@Override
		public int getItemCount() {
			// The count comes from _data, while rows are read from map.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
}
