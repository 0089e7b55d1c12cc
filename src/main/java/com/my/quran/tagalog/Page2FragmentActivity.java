/*
 * Shows the user's saved favourites, read as a JSON list from the "f" preferences under
 * "bookmark", newest entry at the top. onStart decodes that list into mapnew and attaches a fresh
 * adapter. The adapter reads each row from mapnew at a reversed index. Tapping a row filters the
 * "asset" list to that row's chapter through _clicktamad, writes a few preference flags and opens
 * ReadingpageActivity. The row's popup menu either renames the entry's "t" text or removes the
 * entry, then rewrites the whole JSON list. _hide_plus and _refresh keep the empty-state panel and
 * the visible rows in step with mapnew after each change.
 */
package com.my.quran.tagalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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

public class Page2FragmentActivity extends Fragment {
	
	/**
	 * Kept as doubles and cast back to int where they are used; both only drive the backwards walk
	 * in _clicktamad.
	 */
	private double size = 0;
	private double lastIndex = 0;
	private String surahNo = "";
	
	
	/**
	 * Decoded bookmark list, oldest first. The adapter gets this same list object from onStart, so
	 * removals here also change the adapter's item count.
	 */
	private ArrayList<HashMap<String, Object>> mapnew = new ArrayList<>();
	/**
	 * Holds the output of the latest _clicktamad call; the row click reads "title_en" from its
	 * first entry.
	 */
	private ArrayList<HashMap<String, Object>> dua_all = new ArrayList<>();
	/**
	 * One Intent is reused for every row click; each click overwrites its class and its "pos" and
	 * "title" extras.
	 */
	private Intent intent = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout alert_linear;
	private NestedScrollView vscroll1;
	private ImageView alert_img;
	private TextView alert;
	private TextView textview1;
	private RecyclerView recyclerview1;
	
	/**
	 * Holds the "bookmark" JSON, the "fab" chapter, and a "checked"/"notchecked" flag stored under
	 * each entry's "ca" text.
	 */
	private SharedPreferences bookmarkPrefs;
	/**
	 * Shared by every remove prompt; title, message and both buttons are set again before each
	 * show, so the prompt reflects the row that was tapped.
	 */
	private AlertDialog.Builder dialogBuilder;
	private SharedPreferences themePrefs;
	/**
	 * Source list under "jsd" and filtered result under "save", both written and read by
	 * _clicktamad.
	 */
	private SharedPreferences assetPrefs;
	private AlertDialog editDialog;
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// Not attached here, because the fragment manager adds the returned view itself.
		View _view = _inflater.inflate(R.layout.page2_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	/**
	 * Must run before onStart, which reads bookmarkPrefs and recyclerview1; getContext() is
	 * available while onCreateView runs.
	 */
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = _view.findViewById(R.id.linear1);
		alert_linear = _view.findViewById(R.id.alert_linear);
		vscroll1 = _view.findViewById(R.id.vscroll1);
		alert_img = _view.findViewById(R.id.alert_img);
		alert = _view.findViewById(R.id.alert);
		textview1 = _view.findViewById(R.id.textview1);
		recyclerview1 = _view.findViewById(R.id.recyclerview1);
		bookmarkPrefs = getContext().getSharedPreferences("f", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(getContext());
		themePrefs = getContext().getSharedPreferences("theme", Activity.MODE_PRIVATE);
		assetPrefs = getContext().getSharedPreferences("asset", Activity.MODE_PRIVATE);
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
		// An empty or missing value means nothing is saved. In that case no adapter is set and
		// mapnew keeps whatever it held before, which is empty on the first start.
		if (!bookmarkPrefs.getString("bookmark", "").equals("")) {
			mapnew = new Gson().fromJson(bookmarkPrefs.getString("bookmark", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			// A new adapter on every start picks up changes made to "bookmark" while another
			// screen was in front.
			recyclerview1.setAdapter(new Recyclerview1Adapter(mapnew));
			recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
		}
		if (mapnew.size() == 0) {
			alert_linear.setVisibility(View.VISIBLE);
		}
		else {
			alert_linear.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * When the list is empty it stores "" so the next onStart skips parsing. Called on every bind
	 * and after each removal.
	 */
	public void _hide_plus() {
		if (mapnew.size() == 0) {
			bookmarkPrefs.edit().putString("bookmark", "").commit();
			alert_linear.setVisibility(View.VISIBLE);
		}
		if (mapnew.size() > 0) {
			alert_linear.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Assigning a new layout manager makes the RecyclerView lay out and rebind its rows again;
	 * edits and removals rely on this to show up, since no notify call is made.
	 */
	public void _refresh() {
		recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
	}
	
	
	// Keeps only the entries whose surah_no matches the chapter and stores them under "save".
	public void _clicktamad(final String _chapter) {
		// Parses the full source list on every call, so earlier filtering never reduces later
		// results.
		dua_all = new Gson().fromJson(assetPrefs.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		size = dua_all.size();
		// Starts at the last valid index; e.g. size 3 gives lastIndex 2.
		lastIndex = size - 1;
		// Walk backwards so removals don't shift the indices still to be visited
		for(int i = 0; i < (int)(size); i++){
			// Trace: surah_no values "2","1","2" and chapter "2". Index 2 is kept, index 1 is
			// removed, and index 0 is kept, which leaves two entries. The test ignores case.
			surahNo = dua_all.get((int)lastIndex).get("surah_no").toString();
			if (_chapter.length() > surahNo.length() || !surahNo.toLowerCase().equals(_chapter.toLowerCase())) {
				dua_all.remove((int)lastIndex);
			}
			lastIndex--;
		}
		// commit() writes synchronously, so "save" is stored before the row click goes on to start
		// the next activity.
		assetPrefs.edit().putString("save", new Gson().toJson(dua_all)).commit();
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		/**
		 * Used only for the item count; binding reads mapnew directly.
		 */
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the row's layout params are set here to fill the width
			// and wrap the height.
			View _v = _inflater.inflate(R.layout.notesview, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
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
			_hide_plus();
			
			// Style 0 is normal and style 1 is bold; the typefaces are loaded from assets again on
			// every bind.
			arabic.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/uthmanic_hafs_ver12.ttf"), 0);
			title.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
			arabic.setEllipsize(TextUtils.TruncateAt.END);
			arabic.setMaxLines(2);
			content.setEllipsize(TextUtils.TruncateAt.END);
			content.setMaxLines(3);
			
			// This background and the 15f elevation are replaced further down by the ripple
			// background and 5f elevation, which are the values that remain.
			android.graphics.drawable.GradientDrawable linear5Gd = new android.graphics.drawable.GradientDrawable();
			linear5Gd.setColor(Color.parseColor("#FFFFFFFF"));
			linear5Gd.setCornerRadii(new float[]{0,0,0,0,0,0,0,0});
			linear5.setBackground(linear5Gd);
			if (android.os.Build.VERSION.SDK_INT >= 21)
			{linear5.setElevation(15.0f);}
			
			android.graphics.drawable.GradientDrawable RippleDrawableColor = new android.graphics.drawable.GradientDrawable();
			RippleDrawableColor.setColor(0xFFFFFFFF);
			RippleDrawableColor.setCornerRadius(0f);
			RippleDrawableColor.setStroke(0, 0xFFFFFFFF);
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				linear5.setElevation(5f);
			}
			// A single empty state set matches every state, so the ripple is always grey.
			android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(
				new int[][]{new int[]{}},
				new int[]{ 0xFF9E9E9E }
			);
			android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(colorStateList, RippleDrawableColor, null);
			linear5.setClickable(true);
			// Items are shown newest first, so positions map from the end of the list
			linear5.setBackground(rippleDrawable);if (mapnew.get(mapnew.size() - 1 - _position).get("t").toString().equals("")) {
				title.setText("No description");
			}
			else {
				// Capitalises only the first character, e.g. "morning" becomes "Morning". The
				// branch above handles "", where substring(0, 1) would throw.
				title.setText(mapnew.get(mapnew.size() - 1 - _position).get("t").toString().substring(0, 0 + 1).toUpperCase().concat(mapnew.get(mapnew.size() - 1 - _position).get("t").toString().substring(1, mapnew.get(mapnew.size() - 1 - _position).get("t").toString().length())));
			}
			arabic.setText(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString());
			content.setText(mapnew.get(mapnew.size() - 1 - _position).get("ct").toString());
			// Entries with a "title" key show "Surah " plus that title; the rest show their "rn"
			// text.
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
				public void onClick(View _view) {_clicktamad(mapnew.get(mapnew.size() - 1 - _position).get("chapter").toString());
					// Only entries without a "title" key get a "checked" flag, stored under their
					// "ca" text.
					if (!mapnew.get(mapnew.size() - 1 - _position).containsKey("title")) {
						bookmarkPrefs.edit().putString(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString(), "checked").commit();
					}
					intent.setClass(getContext(), ReadingpageActivity.class);
					// pos is parsed as a double, reduced by one and truncated, e.g. "5" or "5.0"
					// both give the string "4".
					intent.putExtra("pos", String.valueOf((long)(Double.parseDouble(mapnew.get(mapnew.size() - 1 - _position).get("pos").toString()) - 1)));
					intent.putExtra("title", dua_all.get(0).get("title_en").toString());
					bookmarkPrefs.edit().putString("fab", mapnew.get(mapnew.size() - 1 - _position).get("chapter").toString()).commit();
					themePrefs.edit().putString("markedmode", "off").commit();
					startActivity(intent);
				}
			});
			
			imageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					PopupMenu pp = new PopupMenu(getActivity(), imageview1);
					Menu menu = pp.getMenu();
					
					menu.add("Edit");
					menu.add("Remove");
					
					pp.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							// Dispatches on the item's title text, so these labels must match the
							// strings given to menu.add.
							switch (item.getTitle().toString()) {
								case "Edit": {
									AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
									View inflate = getLayoutInflater().inflate(R.layout.editdialog, null);
									dialog.setView(inflate);
									
									final LinearLayout linear4 = inflate.findViewById(R.id.linear4);
									final ImageView imageview1 = inflate.findViewById(R.id.imageview1);
									final TextView edittext1 = inflate.findViewById(R.id.edittext1);
									final TextView save = inflate.findViewById(R.id.save);
									final TextView cancel = inflate.findViewById(R.id.cancel);
									
									dialog.setCancelable(true);
									
									dialog.show();
									// Prefilled with the displayed title, which may be the
									// capitalised form or "No description" rather than the stored
									// "t".
									edittext1.setText(title.getText().toString());
									imageview1.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
									android.graphics.drawable.GradientDrawable rippleDrawST = new android.graphics.drawable.GradientDrawable();
									rippleDrawST.setColor(0xFFFFFFFF);
									rippleDrawST.setCornerRadius(5f);
									rippleDrawST.setStroke(0, 0xFFFFFFFF);
									if (android.os.Build.VERSION.SDK_INT >= 21) {
										save.setElevation(0f);
									}
									android.content.res.ColorStateList colorStateListCY = new android.content.res.ColorStateList(
										new int[][]{new int[]{}},
										new int[]{ 0xFF9E9E9E }
									);
									android.graphics.drawable.RippleDrawable rippleDrawS = new android.graphics.drawable.RippleDrawable(colorStateListCY, rippleDrawST, null);
									save.setClickable(true);
									save.setBackground(rippleDrawS); android.graphics.drawable.GradientDrawable rippleDrawCN = new android.graphics.drawable.GradientDrawable();
									rippleDrawCN.setColor(0xFFFFFFFF);
									rippleDrawCN.setCornerRadius(5f);
									rippleDrawCN.setStroke(0, 0xFFFFFFFF);
									if (android.os.Build.VERSION.SDK_INT >= 21) {
										cancel.setElevation(0f);
									}
									android.content.res.ColorStateList colorStateListKY = new android.content.res.ColorStateList(
										new int[][]{new int[]{}},
										new int[]{ 0xFF9E9E9E }
									);
									android.graphics.drawable.RippleDrawable rippleDrawC = new android.graphics.drawable.RippleDrawable(colorStateListKY, rippleDrawCN, null);
									cancel.setClickable(true);
									cancel.setBackground(rippleDrawC);save.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											// Saves only a non-empty, changed name; otherwise the
											// dialog stays open. The whole list is serialised back
											// under "bookmark".
											if (!edittext1.getText().toString().equals("") && !edittext1.getText().toString().equals(title.getText().toString())) {
												mapnew.get(mapnew.size() - 1 - _position).put("t", edittext1.getText().toString());
												bookmarkPrefs.edit().putString("bookmark", new Gson().toJson(mapnew)).commit();
												_refresh();
												SketchwareUtil.showMessage(getContext(), "Changed");
												dialog.dismiss();
											}
										}
									});
									cancel.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											dialog.dismiss();
										}
									});
									return true;
								}
								case "Remove": {
									dialogBuilder.setTitle("Remove this from Favorites?");
									// Shows the raw stored "t", which can be empty, unlike the row
									// title.
									dialogBuilder.setMessage(mapnew.get(mapnew.size() - 1 - _position).get("t").toString());
									dialogBuilder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											// The flag is written before the removal, because the
											// index no longer points at this entry once it is
											// removed.
											bookmarkPrefs.edit().putString(mapnew.get(mapnew.size() - 1 - _position).get("ca").toString(), "notchecked").commit();
											// _position was captured at bind time; the _refresh
											// call below rebinds the rows, so later clicks use
											// indices that match the shortened list.
											mapnew.remove(mapnew.size() - 1 - _position);
											bookmarkPrefs.edit().putString("bookmark", new Gson().toJson(mapnew)).commit();
											_refresh();
											// If this was the last entry, the saved list becomes
											// "" and the empty panel appears.
											_hide_plus();
										}
									});
									dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											
										}
									});
									dialogBuilder.create().show();
									return true;
								}
							}
							// Returns false for any title not handled above, so the menu treats
							// the click as unhandled.
							return false;
						}
					});
					pp.show();
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
