/*
 * Runs the app's main screen: a three-page pager (chapter list, favorites, notes) under a toolbar
 * whose buttons change behaviour with the current page. onCreate wires views and listeners through
 * initialize, then runs initializeLogic only once storage permissions are settled; that second
 * step loads the verse data, writes first-run defaults, styles the toolbar and starts the
 * rewarded-ad flow. A mode string kept under "button" in the "button" preferences ties the pages
 * to the toolbar: page changes write it, and the jump and search buttons read it to pick their
 * action. Favorites and notes live as whole strings in the "f" preferences and are copied to and
 * from backup files. After a restore or reset, the activity restarts itself and uses a "restore"
 * flag, read in onStart, to land on the right page.
 */
package com.my.quran.tagalog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all screen state in fields, so listeners created in initialize can read values such as
 * dotmain, dotcolor, title and path that are only filled in later by initializeLogic, the jump
 * dialog or onActivityResult.
 */
public class MainActivity extends AppCompatActivity {
	
	/**
	 * Request code passed to startActivityForResult by both restore dialogs; onActivityResult acts
	 * only on this code, so a mismatch would silently drop every picked file.
	 */
	public final int REQ_CD_PICKER = 101;
	
	/**
	 * One Timer serves both the delayed dismissal of the jump dialog and the reset of the
	 * back-press counter; each schedule call adds a one-shot task on the timer's own thread.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout action;
	private ListView listview1;
	private ViewPager viewpager1;
	private LinearLayout lineartools;
	private LinearLayout linear2;
	private ImageView drawer;
	private TextView textview1;
	private ImageView addbutton;
	private ImageView jumpbutton;
	private ImageView searchbutton;
	private ImageView watchad;
	private LinearLayout dot1;
	private LinearLayout dot2;
	private LinearLayout dot3;
	
	/**
	 * Store f holds the user data strings: "bookmark" for favorites, "backup" for notes, the
	 * scratch keys "bookmarkres" and "backupres" used while restoring, and startup markers such as
	 * "splash", "default2" and "default3".
	 */
	private SharedPreferences f;
	/**
	 * Store asset holds "jsd", the full verse list written by _jsonAsset, and "save", the verses
	 * of one surah written by _clicktamad.
	 */
	private SharedPreferences asset;
	/**
	 * Store button holds the toolbar mode under "button" ("jump", "menu1" or "menu2"), the
	 * "restore" flag that onStart reads after a restart, and the one-time flags "ad" and
	 * "adalert".
	 */
	private SharedPreferences button;
	/**
	 * Store search holds "mode", set to "starred" or "note" just before the search screen is
	 * started.
	 */
	private SharedPreferences search;
	/**
	 * Builder shared by every confirm dialog in the Favorites and Notes menus; each use sets the
	 * title, message and both buttons again before create(), so a new choice replaces the handlers
	 * of the previous one.
	 */
	private AlertDialog.Builder dialog;
	private TimerTask t;
	/**
	 * Builder for the ad reminder dialog, reused on every tap of the watch-ad button with the same
	 * title, message and buttons.
	 */
	private AlertDialog.Builder d1;
	private AlertDialog customdialog;
	private InterstitialAd admob;
	
	private String colorstatus = "";
	private String drawercolor = "";
	private String dotcolor = "";
	private String dotmain = "";
	private String versionName = "";
	private double versionCode = 0;
	/**
	 * Number of entries in dua_all when _clicktamad starts; it bounds the loop there, so removals
	 * inside the loop do not change how many times it runs.
	 */
	private double count = 0;
	/**
	 * Index of the entry _clicktamad examines next; it starts at the last entry and moves down by
	 * one each pass.
	 */
	private double lastIndex = 0;
	private String surahNo = "";
	private String json = "";
	private String data = "";
	private double m = 0;
	private double n = 0;
	/**
	 * Surah name of the spinner selection in the jump dialog, set by the spinner listener and sent
	 * to the reading page as the "title" extra.
	 */
	private String spinnertitle = "";
	/**
	 * Count of back presses on the first page inside a three-second window: 1 after the first
	 * press, 2 on a second press, which closes the screen; a timer task puts it back to 0.
	 */
	private double back = 0;
	private String LOG_TAG = "";
	private String buttonColors = "";
	/**
	 * Absolute path of the backup file accepted by onActivityResult; an empty value means nothing
	 * valid has been picked, and both restore buttons refuse to run while it is empty.
	 */
	private String path = "";
	/**
	 * Random draw made on each watch-ad tap; once the first reminder has been confirmed, the
	 * reminder shows again only when this equals 1.
	 */
	private double ad = 0;
	
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * Verse list parsed from the bundled asset by _jsonAsset; it stays an empty list if reading or
	 * parsing fails, because the exception is swallowed.
	 */
	private ArrayList<HashMap<String, Object>> voc = new ArrayList<>();
	/**
	 * Working copy of the full verse list that _clicktamad trims down to one surah before saving
	 * it.
	 */
	private ArrayList<HashMap<String, Object>> dua_all = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> result = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> surah = new ArrayList<>();
	/**
	 * Chapter table shown in the jump dialog's spinner, rebuilt from the inline JSON each time the
	 * dialog opens; Listview1Adapter also reads it directly.
	 */
	private ArrayList<HashMap<String, Object>> title = new ArrayList<>();
	private Calendar cal = Calendar.getInstance();
	/**
	 * Single Intent reused for every screen change; setClass changes only the target, so extras
	 * and flags put on it earlier stay attached to later launches.
	 */
	private Intent i = new Intent();
	/**
	 * File picker request; initialize narrows it to any type with multiple selection allowed.
	 */
	private Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
	private AlertDialog.Builder adAlert;
	private AdListener _admob_ad_listener;
	
	/**
	 * Created in initializeLogic; the watch-ad handler calls it, so it is null until
	 * initializeLogic has run.
	 */
	RewardedVideoAd mRewardedVideoAd;
	/**
	 * Set when a restore dialog is built, and read by onActivityResult to turn the label green
	 * once a valid file is picked.
	 */
	TextView restore_tv;
	/**
	 * Set when a restore dialog is built, and filled with the accepted path by onActivityResult;
	 * the picker is only launched from that dialog, so this is set by then.
	 */
	EditText pathtv;
	/**
	 * Message label of the restore dialog currently being built; each restore dialog sets its own
	 * text.
	 */
	TextView alert_tv;
	
	/**
	 * Views and listeners are wired first and need no permission; data loading, styling and ad
	 * setup in initializeLogic wait until the storage permission question is settled, because the
	 * backup and restore actions work with files in external storage.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		// Both read and write permission must already be held to skip the request; if either one
		// is missing, both are asked for together under code 1000.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
		&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			initializeLogic();
		}
		else {
			// The answer comes back through onRequestPermissionsResult with the same code 1000,
			// which is what triggers initializeLogic on this path.
			ActivityCompat.requestPermissions(this,
				new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	/**
	 * Pairs with the request in onCreate; without it, a first launch that has to ask for
	 * permissions would never run initializeLogic.
	 */
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// Runs initializeLogic for code 1000 whatever the grant results are, so the screen is
		// still set up when the user refuses.
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Looks up views, opens the four preference stores, prepares the dialog builders and the file
	 * picker, and attaches every listener. None of these listeners runs before the user acts,
	 * which is why they may read fields that initializeLogic only sets afterwards.
	 */
	private void initialize(Bundle _savedInstanceState) {
		action = findViewById(R.id.action);
		listview1 = findViewById(R.id.listview1);
		viewpager1 = findViewById(R.id.viewpager1);
		lineartools = findViewById(R.id.lineartools);
		linear2 = findViewById(R.id.linear2);
		drawer = findViewById(R.id.drawer);
		textview1 = findViewById(R.id.textview1);
		addbutton = findViewById(R.id.addbutton);
		jumpbutton = findViewById(R.id.jumpbutton);
		searchbutton = findViewById(R.id.searchbutton);
		watchad = findViewById(R.id.watchad);
		dot1 = findViewById(R.id.dot1);
		dot2 = findViewById(R.id.dot2);
		dot3 = findViewById(R.id.dot3);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		asset = getSharedPreferences("asset", Activity.MODE_PRIVATE);
		button = getSharedPreferences("button", Activity.MODE_PRIVATE);
		search = getSharedPreferences("search", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		d1 = new AlertDialog.Builder(this);
		picker.setType("*/*");
		// With multiple selection, results may arrive as ClipData rather than a single Uri;
		// onActivityResult collects both forms but only ever checks the first path.
		picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		adAlert = new AlertDialog.Builder(this);
		
		// Each page switch, whether from a swipe, a dot tap or onBackPressed, goes through
		// onPageSelected, which keeps the header text, the jump button icon, the stored mode and
		// the dot indicator in step with the page.
		viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageSelected(int _position) {
				// Chapters page: shows the title, hides the add button and sets the mode to
				// "jump", so the jump button opens the verse dialog and search opens the full-text
				// search.
				if (_position == 0) {
					textview1.setText("Chapters");
					textview1.setVisibility(View.VISIBLE);
					addbutton.setVisibility(View.GONE);
					jumpbutton.setImageResource(R.drawable.jumpf08_60);
					// commit writes synchronously, so a jump or search tap right after the swipe
					// already reads the new mode.
					button.edit().putString("button", "jump").commit();
					android.graphics.drawable.GradientDrawable ig5 = new android.graphics.drawable.GradientDrawable();
					// The selected dot gets corner radius 360, which makes it round, and the other
					// two get radius 0, which makes them square. Since initializeLogic sets
					// dotmain and dotcolor to the same white, the selected page shows by shape
					// only. Color.parseColor throws on the empty starting value, so this relies on
					// initializeLogic having run.
					ig5.setColor(Color.parseColor(dotmain));ig5.setCornerRadius(360);
					ig5.setStroke(0, Color.parseColor(dotmain));
					dot1.setBackground(ig5);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot1, 3);}
					android.graphics.drawable.GradientDrawable ud4 = new android.graphics.drawable.GradientDrawable();
					ud4.setColor(Color.parseColor(dotcolor));ud4.setCornerRadius(0);
					ud4.setStroke(0, Color.parseColor(dotcolor));
					dot2.setBackground(ud4);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot2, 3);}
					android.graphics.drawable.GradientDrawable g3 = new android.graphics.drawable.GradientDrawable();
					g3.setColor(Color.parseColor(dotcolor));g3.setCornerRadius(0);
					g3.setStroke(0, Color.parseColor(dotcolor));
					dot3.setBackground(g3);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot3, 3);}
				}
				// Favorites page: mode "menu1" turns the jump button into the Reset/Backup/Restore
				// menu for bookmarks, with the restore icon.
				if (_position == 1) {
					textview1.setText("Favorites");
					addbutton.setVisibility(View.GONE);
					jumpbutton.setImageResource(R.drawable.restore8_60);
					button.edit().putString("button", "menu1").commit();
					android.graphics.drawable.GradientDrawable ik13 = new android.graphics.drawable.GradientDrawable();
					ik13.setColor(Color.parseColor(dotmain));ik13.setCornerRadius(360);
					ik13.setStroke(0, Color.parseColor(dotmain));
					dot2.setBackground(ik13);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot2, 3);}
					android.graphics.drawable.GradientDrawable j11 = new android.graphics.drawable.GradientDrawable();
					j11.setColor(Color.parseColor(dotcolor));j11.setCornerRadius(0);
					j11.setStroke(0, Color.parseColor(dotcolor));
					dot1.setBackground(j11);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot1, 3);}
					android.graphics.drawable.GradientDrawable df13 = new android.graphics.drawable.GradientDrawable();
					df13.setColor(Color.parseColor(dotcolor));df13.setCornerRadius(0);
					df13.setStroke(0, Color.parseColor(dotcolor));
					dot3.setBackground(df13);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot3, 3);}
				}
				// Notes page: mode "menu2" selects the notes menu, and this is the only page that
				// shows the add button.
				if (_position == 2) {
					textview1.setText("Notes");
					addbutton.setVisibility(View.VISIBLE);
					jumpbutton.setImageResource(R.drawable.restore8_60);
					button.edit().putString("button", "menu2").commit();
					android.graphics.drawable.GradientDrawable rn19 = new android.graphics.drawable.GradientDrawable();
					rn19.setColor(Color.parseColor(dotmain));rn19.setCornerRadius(360);
					rn19.setStroke(0, Color.parseColor(dotmain));
					dot3.setBackground(rn19);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot3, 3);}
					android.graphics.drawable.GradientDrawable l20 = new android.graphics.drawable.GradientDrawable();
					l20.setColor(Color.parseColor(dotcolor));l20.setCornerRadius(0);
					l20.setStroke(0, Color.parseColor(dotcolor));
					dot2.setBackground(l20);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot2, 3);}
					android.graphics.drawable.GradientDrawable rf18 = new android.graphics.drawable.GradientDrawable();
					rf18.setColor(Color.parseColor(dotcolor));rf18.setCornerRadius(0);
					rf18.setStroke(0, Color.parseColor(dotcolor));
					dot1.setBackground(rf18);
					if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot1, 3);}
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int _scrollState) {
				
			}
		});
		
		// Opens the settings screen through the shared Intent i.
		drawer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(i);
			}
		});
		
		addbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), CreatenoteActivity.class);
				// Writes "note" = "create" before starting the note editor, which reads that value
				// from the same store f.
				f.edit().putString("note", "create").commit();
				startActivity(i);
			}
		});
		
		// Dispatches on the stored mode: "menu1" opens the Favorites menu, "menu2" the Notes menu
		// and "jump" the verse dialog. Only one of the three values is ever stored at a time, so
		// at most one branch runs per tap.
		jumpbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (button.getString("button", "").equals("menu1")) {
					PopupMenu popupMenu = new PopupMenu(MainActivity.this, jumpbutton);
					final Menu menu = popupMenu.getMenu();
					// The switch below matches items by their title text, so renaming an item here
					// without changing its case label sends that item to the default branch, which
					// returns false and does nothing.
					menu.add("Reset");
					menu.add("Backup");
					menu.add("Restore");
					popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {@Override public boolean onMenuItemClick(MenuItem item){
						switch (item.getTitle().toString()) {
							case "Restore":
							// Reads the default backup file, external storage root plus
							// "/QuranTagalog backups/bookmarkbackup.jsd", into the scratch key
							// "bookmarkres" so the confirm dialog can use the content without
							// reading the file again.
							f.edit().putString("bookmarkres", FileUtil.readFile(FileUtil.getExternalStorageDir().concat("/QuranTagalog backups/".concat("bookmarkbackup.jsd")))).commit();
							// An empty result means no usable default file, so the user is offered
							// a dialog to locate the backup by hand; otherwise a plain
							// confirmation restores from the default file.
							if (f.getString("bookmarkres", "").equals("")) {
								final AlertDialog d = new AlertDialog.Builder(MainActivity.this).create();
								View inf = getLayoutInflater().inflate(R.layout.restore, null);
								d.setView(inf);
								d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								// Not cancelable, so only the Cancel label or a successful
								// restore, which restarts the activity, ends this dialog.
								d.setCancelable(false);
								final TextView buttontv = inf.findViewById(R.id.buttontv);
								// Kept in a field so onActivityResult, which runs after the picker
								// returns, can write the accepted path into this dialog.
								pathtv = inf.findViewById(R.id.pathtv);
								// A path picked in an earlier dialog, perhaps for the other page, is
								// not used here.
								path = "";
								// Kept in a field so onActivityResult can turn this label green
								// once a matching file is accepted.
								restore_tv = inf.findViewById(R.id.restore_tv);
								alert_tv = inf.findViewById(R.id.alert_tv);
								TextView cancel_tv = inf.findViewById(R.id.cancel_tv);
								LinearLayout dia = inf.findViewById(R.id.linear1);
								LinearLayout toolLinear = inf.findViewById(R.id.tool_linear);
								alert_tv.setText("Are you sure you made a backup? because if you are seeing this it means that there is no backup file found in the default folder. If you moved it somewhere else please locate it by clicking the [Locate file] button then click restore. File name is [ bookmarkbackup.jsd ] unless if you changed it or you don't have a backup in the first place.");
								// The inner tool row gets a white fill, 5 px corners and a 5 px
								// grey border; the outer panel below gets the same fill without a
								// border.
								android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable();
								SketchUi.setColor(0xFFFFFFFF);
								SketchUi.setCornerRadii(new float[] {5, 5, 5, 5, 5, 5, 5, 5});
								SketchUi.setStroke(5, 0xFF616161);
								toolLinear.setBackground(SketchUi);
								android.graphics.drawable.GradientDrawable SketchUi1 = new android.graphics.drawable.GradientDrawable();
								SketchUi1.setColor(0xFFFFFFFF);
								SketchUi1.setCornerRadii(new float[] {5, 5, 5, 5, 5, 5, 5, 5});
								dia.setBackground(SketchUi1);
								// setElevation is guarded by API level 21 here and in the other
								// dialogs, so older devices only lose the shadow.
								if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dia, 15);}
								buttontv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										// The picked file comes back in onActivityResult, which
										// sets path only if the name ends in the expected backup
										// name for the current mode.
										startActivityForResult(picker, REQ_CD_PICKER);
										
										}});
								restore_tv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										// path stays empty until onActivityResult has accepted a
										// file, so tapping Restore before picking only shows a
										// hint.
										if (path.equals("")) {
											SketchwareUtil.showMessage(getApplicationContext(), "Pick the backup file first.");
										}
										else {
											// Copies the picked file's content into "bookmark" as
											// it is; unlike the notes restore, an empty file is
											// stored here too.
											f.edit().putString("bookmark", FileUtil.readFile(path)).commit();
											SketchwareUtil.showMessage(getApplicationContext(), "✓ Data restored");
											// Sets the "restore" flag to "favorites" and restarts
											// this activity with FLAG_ACTIVITY_CLEAR_TOP, so
											// onStart moves the pager to page 1 and then clears
											// the flag.
											button.edit().putString("restore", "favorites").commit();
											i.setClass(getApplicationContext(), MainActivity.class);
											// setFlags replaces any flags left on the shared
											// Intent from an earlier launch rather than adding to
											// them.
											i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											startActivity(i);
										}
									}
								});
								cancel_tv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										d.dismiss();
									}
								});
								d.show();
							}
							else {
								// This branch only runs when the default file had content, which
								// already sits in "bookmarkres"; confirming copies it over
								// "bookmark", replacing any favorites.
								dialog.setTitle("Restore from backup");
								dialog.setMessage("This will replace your current Favorites data if there is any. Do you want to proceed?");
								dialog.setPositiveButton("Restore", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										f.edit().putString("bookmark", f.getString("bookmarkres", "")).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "✓ Data restored");
										button.edit().putString("restore", "favorites").commit();
										i.setClass(getApplicationContext(), MainActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
								});
								dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								dialog.create().show();
							}
							break;
							case "Reset":
							// Reset empties "bookmark" only after confirmation, then restarts onto
							// the Favorites page so the list is redrawn from the empty value.
							dialog.setTitle("Clear Favorites?");
							dialog.setMessage("this will delete all your saved Favorites make sure to do a backup before you proceed.");
							dialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									// When there is nothing stored, only a message is shown and no
									// restart happens.
									if (f.getString("bookmark", "").equals("")) {
										SketchwareUtil.showMessage(getApplicationContext(), "Nothing to clear");
									}
									else {
										f.edit().putString("bookmark", "").commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Cleared");
										button.edit().putString("restore", "favorites").commit();
										i.setClass(getApplicationContext(), MainActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
								}
							});
							dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							dialog.create().show();
							break;
							case "Backup":
							// An empty "bookmark" is refused before any dialog opens, so a backup
							// never overwrites the file with an empty string.
							if (f.getString("bookmark", "").equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Favorites empty nothing to backup.");
							}
							else {
								dialog.setTitle("Backup Favorites");
								dialog.setMessage("Backup file will be saved to QuranTagalog backups folder in phone's storage.");
								dialog.setPositiveButton("Backup", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Writes the whole "bookmark" string to the fixed backup
										// path, the same path the Restore item reads first; the
										// message appears after writeFile has returned.
										FileUtil.writeFile(FileUtil.getExternalStorageDir().concat("/QuranTagalog backups/".concat("bookmarkbackup.jsd")), f.getString("bookmark", ""));
										SketchwareUtil.showMessage(getApplicationContext(), "Saving backup...");
									}
								});
								dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								dialog.create().show();
							}
							break;
							default:
							return false;
						}
						return true;
					}});
					popupMenu.show();
				}
				// Notes menu, built like the Favorites one but working on the key "backup", the
				// scratch key "backupres" and the file notebackup.jsd, and restarting onto page 2.
				if (button.getString("button", "").equals("menu2")) {
					PopupMenu popupMenu = new PopupMenu(MainActivity.this, jumpbutton);
					final Menu menu = popupMenu.getMenu();
					menu.add("Reset");
					menu.add("Backup");
					menu.add("Restore");
					popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {@Override public boolean onMenuItemClick(MenuItem item){
						switch (item.getTitle().toString()) {
							case "Restore":
							// Reads the default notes backup, external storage root plus
							// "/QuranTagalog backups/notebackup.jsd", into "backupres"; an empty
							// result opens the locate dialog.
							f.edit().putString("backupres", FileUtil.readFile(FileUtil.getExternalStorageDir().concat("/QuranTagalog backups/".concat("notebackup.jsd")))).commit();
							if (f.getString("backupres", "").equals("")) {
								final AlertDialog d = new AlertDialog.Builder(MainActivity.this).create();
								View inf = getLayoutInflater().inflate(R.layout.restore, null);
								d.setView(inf);
								d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								d.setCancelable(false);
								final TextView buttontv = inf.findViewById(R.id.buttontv);
								pathtv = inf.findViewById(R.id.pathtv);
								// Clears any path accepted in an earlier dialog so this restore
								// needs a fresh pick.
								path = "";
								restore_tv = inf.findViewById(R.id.restore_tv);
								alert_tv = inf.findViewById(R.id.alert_tv);
								TextView cancel_tv = inf.findViewById(R.id.cancel_tv);
								LinearLayout dia = inf.findViewById(R.id.linear1);
								LinearLayout toolLinear = inf.findViewById(R.id.tool_linear);
								// Text differs from the Favorites version only in the file name it
								// tells the user to look for.
								alert_tv.setText("Are you sure you made a backup? because if you are seeing this it means that there is no backup file found in the default folder. If you moved it somewhere else please locate it by clicking the [Locate file] button then click restore. File name is ''notebackup.jsd'' unless you changed it or you don't have a backup in the first place.");
								android.graphics.drawable.GradientDrawable SketchUi2 = new android.graphics.drawable.GradientDrawable();
								SketchUi2.setColor(0xFFFFFFFF);
								SketchUi2.setCornerRadii(new float[] {5, 5, 5, 5, 5, 5, 5, 5});
								SketchUi2.setStroke(5, 0xFF616161);
								toolLinear.setBackground(SketchUi2);
								android.graphics.drawable.GradientDrawable SketchUi3 = new android.graphics.drawable.GradientDrawable();
								SketchUi3.setColor(0xFFFFFFFF);
								SketchUi3.setCornerRadii(new float[] {5, 5, 5, 5, 5, 5, 5, 5});
								dia.setBackground(SketchUi3);
								if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dia, 15);}
								buttontv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										// As on the Favorites page, the result is checked in
										// onActivityResult; with mode "menu2" the expected name
										// there is notebackup.jsd.
										startActivityForResult(picker, REQ_CD_PICKER);
										
										}});
								restore_tv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										if (path.equals("")) {
											SketchwareUtil.showMessage(getApplicationContext(), "Pick the backup file first.");
										}
										else {
											// The file content goes into "backup" first and is
											// checked afterwards, so an empty file leaves "backup"
											// empty and shows "File is empty!" without restarting.
											f.edit().putString("backup", FileUtil.readFile(path)).commit();
											if (f.getString("backup", "").equals("")) {
												SketchwareUtil.showMessage(getApplicationContext(), "File is empty!");
											}
											else {
												SketchwareUtil.showMessage(getApplicationContext(), "✓ Data restored");
												// The "notes" flag makes onStart move the pager to
												// page 2 after the restart.
												button.edit().putString("restore", "notes").commit();
												i.setClass(getApplicationContext(), MainActivity.class);
												i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(i);
											}
										}
									}
								});
								cancel_tv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										d.dismiss();
									}
								});
								d.show();
							}
							else {
								dialog.setTitle("Restore from backup");
								dialog.setMessage("This will replace your current Notes data if there is any. Do you want to proceed?");
								dialog.setPositiveButton("Restore", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Confirming copies the already-read "backupres" into
										// "backup", replacing any current notes.
										f.edit().putString("backup", f.getString("backupres", "")).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "✓ Data restored");
										button.edit().putString("restore", "notes").commit();
										i.setClass(getApplicationContext(), MainActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
								});
								dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								dialog.create().show();
							}
							break;
							case "Reset":
							dialog.setTitle("Clear notes?");
							dialog.setMessage("this will delete all your saved notes make sure to do a backup before you proceed.");
							dialog.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									// Same empty check as the Favorites reset: nothing is written
									// and no restart happens when there are no notes.
									if (f.getString("backup", "").equals("")) {
										SketchwareUtil.showMessage(getApplicationContext(), "Nothing to clear");
									}
									else {
										f.edit().putString("backup", "").commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Cleared");
										button.edit().putString("restore", "notes").commit();
										i.setClass(getApplicationContext(), MainActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
								}
							});
							dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							dialog.create().show();
							break;
							case "Backup":
							// An empty "backup" is refused so the notes backup file is never
							// overwritten with nothing.
							if (f.getString("backup", "").equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Notes empty nothing to backup.");
							}
							else {
								dialog.setTitle("Backup notes");
								dialog.setMessage("Backup file will be saved to QuranTagalog backups folder in phone's storage.");
								dialog.setPositiveButton("Backup", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Writes the whole "backup" string to the fixed notes
										// backup path that the Notes Restore item reads first.
										FileUtil.writeFile(FileUtil.getExternalStorageDir().concat("/QuranTagalog backups/".concat("notebackup.jsd")), f.getString("backup", ""));
										SketchwareUtil.showMessage(getApplicationContext(), "Saving backup...");
									}
								});
								dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								dialog.create().show();
							}
							break;
							default:
							return false;
						}
						return true;
					}});
					popupMenu.show();
				}
				// Jump dialog: the user picks a surah in the spinner and types a verse number,
				// which opens the reading page at that verse.
				if (button.getString("button", "").equals("jump")) {
					// This local shadows the field of the same name; it is final so the Cancel
					// handler and the delayed timer task can dismiss this particular dialog.
					final AlertDialog customdialog = new AlertDialog.Builder(MainActivity.this).create();
					View inf = getLayoutInflater().inflate(R.layout.jumpdialog, null);
					customdialog.setView(inf);
					final LinearLayout ok = inf.findViewById(R.id.linear1);
					final Spinner spinner1 = inf.findViewById(R.id.spinner1);
					final TextView ok_tv = inf.findViewById(R.id.textview4);
					final TextView cancel = inf.findViewById(R.id.textview3);
					final EditText verse = inf.findViewById(R.id.edittext1);
					final ListView listview1 = inf.findViewById(R.id.listview1);
					final ImageView imageview1 = inf.findViewById(R.id.imageview1);
					// Not cancelable, so the dialog closes only through Cancel or the timed
					// dismissal after a valid jump.
					customdialog.setCancelable(false);
					customdialog.show();
					android.graphics.drawable.GradientDrawable gd1 = new android.graphics.drawable.GradientDrawable();
					gd1.setColor(Color.parseColor("#FFFFFFFF"));gd1.setCornerRadii(new float[] {10, 10, 10, 10, 10, 10, 10, 10});
					// A ColorStateList with a single empty state set matches every state, so the
					// grey ripple shows on any press over the white rounded shape.
					ok_tv.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},
					new int[]{0xFF9E9E9E}),gd1, null));
					android.graphics.drawable.GradientDrawable gd3 = new android.graphics.drawable.GradientDrawable();
					gd3.setColor(Color.parseColor("#FFFFFFFF"));gd3.setCornerRadii(new float[] {10, 10, 10, 10, 10, 10, 10, 10});
					cancel.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},
					new int[]{0xFF9E9E9E}),gd3, null));
					// Builds the chapter table each time the dialog opens: 114 maps with the keys
					// num, unwan, surah, title_en, tagalog, makki, verses and refresh, all holding
					// strings, in order so that list index equals num minus 1 (index 0 is num
					// "1"). The spinner position is used directly as an index into this list.
					title = new Gson().fromJson("[\n" +
					"	{\n" +
					"		\"num\": \"1\",\n" +
					"		\"unwan\": \"الفاتحة\",\n" +
					"		\"surah\": \"Al-Fatihah\",\n" +
					"		\"title_en\": \"The Opening\",\n" +
					"		\"tagalog\": \"Ang Pambungad\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"7 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"2\",\n" +
					"		\"unwan\": \"البقرة \",\n" +
					"		\"surah\": \"Al-Baqarah\",\n" +
					"		\"title_en\": \"The Cow\",\n" +
					"		\"tagalog\": \"Ang Baka\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"286 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"3\",\n" +
					"		\"unwan\": \"آل عمران\",\n" +
					"		\"surah\": \"Aali-'Imran\",\n" +
					"		\"title_en\": \"The Family of Imraan\",\n" +
					"		\"tagalog\": \"Ang Angkan ni Imran\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"200 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"4\",\n" +
					"		\"unwan\": \"النساء\",\n" +
					"		\"surah\": \"An-Nisa'\",\n" +
					"		\"title_en\": \"The Women\",\n" +
					"		\"tagalog\": \"Ang Mga Kababaihan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"176 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"5\",\n" +
					"		\"unwan\": \"المائدة \",\n" +
					"		\"surah\": \"Al-Maidah\",\n" +
					"		\"title_en\": \"The Table\",\n" +
					"		\"tagalog\": \"Ang Hapag-Kainan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"120 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"6\",\n" +
					"		\"unwan\": \"الأنعام\",\n" +
					"		\"surah\": \"Al-An'am\",\n" +
					"		\"title_en\": \"The Cattle\",\n" +
					"		\"tagalog\": \"Ang Mga Hayupan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"165 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"7\",\n" +
					"		\"unwan\": \"الأعراف\",\n" +
					"		\"surah\": \"Al-Araf\",\n" +
					"		\"title_en\": \"The Faculty of Discernment\",\n" +
					"		\"tagalog\": \"Ang Bakod sa Pagitan ng Paraiso at Impiyerno\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"206 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"8\",\n" +
					"		\"unwan\": \"الأنفال\",\n" +
					"		\"surah\": \"Al-Anfal\",\n" +
					"		\"title_en\": \"The Spoils of War\",\n" +
					"		\"tagalog\": \"Ang Labi ng Digmaan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"75 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"9\",\n" +
					"		\"unwan\": \"التوبة\",\n" +
					"		\"surah\": \"At-Tawbah\",\n" +
					"		\"title_en\": \"The Repentance\",\n" +
					"		\"tagalog\": \"Ang Pagsisisi\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"129 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"10\",\n" +
					"		\"unwan\": \"يونس\",\n" +
					"		\"surah\": \"Yunus\",\n" +
					"		\"title_en\": \"Jonah\",\n" +
					"		\"tagalog\": \"Si Propeta Yunus\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"109 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"11\",\n" +
					"		\"unwan\": \"هود\",\n" +
					"		\"surah\": \"Hud\",\n" +
					"		\"title_en\": \"Hud\",\n" +
					"		\"tagalog\": \"Si Propeta Hud\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"123 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"12\",\n" +
					"		\"unwan\": \"يوسف\",\n" +
					"		\"surah\": \"Yusuf\",\n" +
					"		\"title_en\": \"Joseph\",\n" +
					"		\"tagalog\": \"Si Propeta Joseph\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"111 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"13\",\n" +
					"		\"unwan\": \"الرعد\",\n" +
					"		\"surah\": \"Ar-Ra'd\",\n" +
					"		\"title_en\": \"The Thunder\",\n" +
					"		\"tagalog\": \"Ang Kulog\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"43 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"14\",\n" +
					"		\"unwan\": \"إبراهيم\",\n" +
					"		\"surah\": \"Ibrahim\",\n" +
					"		\"title_en\": \"Abraham\",\n" +
					"		\"tagalog\": \"Si Propeta Abraham\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"52 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"15\",\n" +
					"		\"unwan\": \"الحجر\",\n" +
					"		\"surah\": \"Al-Hijr\",\n" +
					"		\"title_en\": \"The Rocky Tract\",\n" +
					"		\"tagalog\": \"Ang Lambak ng Bato\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"99 \",\n" +
					"		\"refresh\": \"1\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"16\",\n" +
					"		\"unwan\": \"النحل\",\n" +
					"		\"surah\": \"An-Nahl\",\n" +
					"		\"title_en\": \"The Bee\",\n" +
					"		\"tagalog\": \"Ang Bubuyog\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"128 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"17\",\n" +
					"		\"unwan\": \"الإسراء\",\n" +
					"		\"surah\": \"Al-Isra'\",\n" +
					"		\"title_en\": \"The Night Journey\",\n" +
					"		\"tagalog\": \"Ang Gabing Paglalakbay\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"111 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"18\",\n" +
					"		\"unwan\": \"الكهف\",\n" +
					"		\"surah\": \"Al-Kahf\",\n" +
					"		\"title_en\": \"The Cave\",\n" +
					"		\"tagalog\": \"Ang Yungib\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"110 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"19\",\n" +
					"		\"unwan\": \"مريم \",\n" +
					"		\"surah\": \"Maryam\",\n" +
					"		\"title_en\": \"Mary\",\n" +
					"		\"tagalog\": \"Si Maria\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"98 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"20\",\n" +
					"		\"unwan\": \"طه\",\n" +
					"		\"surah\": \"Ta Ha\",\n" +
					"		\"title_en\": \"\u1e6c\u0101\u02be\u00a0H\u0101\u02be\",\n" +
					"		\"tagalog\": \"Titik Ta Ha\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"135 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"21\",\n" +
					"		\"unwan\": \"الأنبياء\",\n" +
					"		\"surah\": \"Al-Anbiya'\",\n" +
					"		\"title_en\": \"The Prophets\",\n" +
					"		\"tagalog\": \"Ang Mga Propeta\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"112 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"22\",\n" +
					"		\"unwan\": \"الحج\",\n" +
					"		\"surah\": \"Al-Hajj\",\n" +
					"		\"title_en\": \"The Pilgrimage\",\n" +
					"		\"tagalog\": \"Ang Hajj\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"78 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"23\",\n" +
					"		\"unwan\": \"المؤمنون\",\n" +
					"		\"surah\": \"Al-Mu'minun\",\n" +
					"		\"title_en\": \"The Believers\",\n" +
					"		\"tagalog\": \"Ang Mga Naniniwala\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"118 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"24\",\n" +
					"		\"unwan\": \"النور\",\n" +
					"		\"surah\": \"An-Nur\",\n" +
					"		\"title_en\": \"The Light\",\n" +
					"		\"tagalog\": \"Ang Liwanag\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"64 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"25\",\n" +
					"		\"unwan\": \"الفرقان\",\n" +
					"		\"surah\": \"Al-Furqan\",\n" +
					"		\"title_en\": \"The Criterion\",\n" +
					"		\"tagalog\": \"Ang Pamantayan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"77 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"26\",\n" +
					"		\"unwan\": \"الشعراء\",\n" +
					"		\"surah\": \"Ash-Shu'ara\",\n" +
					"		\"title_en\": \"The Poets\",\n" +
					"		\"tagalog\": \"Ang Mga Manunula\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"227 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"27\",\n" +
					"		\"unwan\": \"النمل\",\n" +
					"		\"surah\": \"An-Naml\",\n" +
					"		\"title_en\": \"The Ant\",\n" +
					"		\"tagalog\": \"Ang Langgam\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"93 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"28\",\n" +
					"		\"unwan\": \"القصص\",\n" +
					"		\"surah\": \"Al-Qasas\",\n" +
					"		\"title_en\": \"The Narrations\",\n" +
					"		\"tagalog\": \"Ang Salaysay\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"88 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"29\",\n" +
					"		\"unwan\": \"العنكبوت\",\n" +
					"		\"surah\": \"Al-'Ankabut\",\n" +
					"		\"title_en\": \"The Spider\",\n" +
					"		\"tagalog\": \"Ang Gagamba\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"69 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"30\",\n" +
					"		\"unwan\": \"الروم\",\n" +
					"		\"surah\": \"Ar-Rum\",\n" +
					"		\"title_en\": \"Rome\",\n" +
					"		\"tagalog\": \"Ang Mga Romano\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"60 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"31\",\n" +
					"		\"unwan\": \"لقمان\",\n" +
					"		\"surah\": \"Luqman\",\n" +
					"		\"title_en\": \"Luqman\",\n" +
					"		\"tagalog\": \"Si Propeta Lukman\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"34 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"32\",\n" +
					"		\"unwan\": \"السجدة\",\n" +
					"		\"surah\": \"As-Sajdah\",\n" +
					"		\"title_en\": \"The Prostration\",\n" +
					"		\"tagalog\": \"Ang Pagpapatirapa\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"30 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"33\",\n" +
					"		\"unwan\": \"الأحزاب\",\n" +
					"		\"surah\": \"Al-Ahzab\",\n" +
					"		\"title_en\": \"The Confederates\",\n" +
					"		\"tagalog\": \"Ang Magkasanib Na Lakas\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"73 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"34\",\n" +
					"		\"unwan\": \"سبأ\",\n" +
					"		\"surah\": \"Saba'\",\n" +
					"		\"title_en\": \"Sheba\",\n" +
					"		\"tagalog\": \"Ang Mga Mamamayan ng Sheba\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"54 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"35\",\n" +
					"		\"unwan\": \"فاطر\",\n" +
					"		\"surah\": \"Fatir\",\n" +
					"		\"title_en\": \"The Originator\",\n" +
					"		\"tagalog\": \"Tagapagsimula (sa Paglikha)\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"45 \",\n" +
					"		\"refresh\": \"2\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"36\",\n" +
					"		\"unwan\": \"يس\",\n" +
					"		\"surah\": \"Ya-Seen\",\n" +
					"		\"title_en\": \"Y\u0101\u02be\u00a0S\u012bn\",\n" +
					"		\"tagalog\": \"Ang Titik Ya-Seen\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"83 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"37\",\n" +
					"		\"unwan\": \"الصافات\",\n" +
					"		\"surah\": \"As-Saffat\",\n" +
					"		\"title_en\": \"Those Drawn Up In Ranks\",\n" +
					"		\"tagalog\": \"Ang Mga Nakahanay\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"182 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"38\",\n" +
					"		\"unwan\": \"ص\",\n" +
					"		\"surah\": \"Sad\",\n" +
					"		\"title_en\": \"\u1e62\u0101d\",\n" +
					"		\"tagalog\": \"Ang Titik Sad\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"88 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"39\",\n" +
					"		\"unwan\": \"الزمر\",\n" +
					"		\"surah\": \"Az-Zumar\",\n" +
					"		\"title_en\": \"The Crowds\",\n" +
					"		\"tagalog\": \"Ang Mga Pangkat\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"75 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"40\",\n" +
					"		\"unwan\": \"غافر\",\n" +
					"		\"surah\": \"Ghafir\",\n" +
					"		\"title_en\": \"The Forgiver\",\n" +
					"		\"tagalog\": \"Ang Mapagpatawad\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"85 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"41\",\n" +
					"		\"unwan\": \"فصلت\",\n" +
					"		\"surah\": \"Fussilat\",\n" +
					"		\"title_en\": \"Expounded\",\n" +
					"		\"tagalog\": \"Ang Masusing Pagpapaliwanag\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"54 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"42\",\n" +
					"		\"unwan\": \"الشورى\",\n" +
					"		\"surah\": \"Ash-Shura\",\n" +
					"		\"title_en\": \"The Consultation\",\n" +
					"		\"tagalog\": \"Ang Sanggunian\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"53 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"43\",\n" +
					"		\"unwan\": \"الزخرف\",\n" +
					"		\"surah\": \"Az-Zukhruf\",\n" +
					"		\"title_en\": \"The Ornaments of Gold\",\n" +
					"		\"tagalog\": \"Ang Palamuting Ginto\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"89 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"44\",\n" +
					"		\"unwan\": \"الدخان\",\n" +
					"		\"surah\": \"Ad-Dukhan\",\n" +
					"		\"title_en\": \"The Smoke\",\n" +
					"		\"tagalog\": \"Ang Usok\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"59 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"45\",\n" +
					"		\"unwan\": \"الجاثية\",\n" +
					"		\"surah\": \"Al-Jathiyah\",\n" +
					"		\"title_en\": \"The Kneeling Down\",\n" +
					"		\"tagalog\": \"Ang Pagluhod\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"37 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"46\",\n" +
					"		\"unwan\": \"الأحقاف\",\n" +
					"		\"surah\": \"Al-Ahqaf\",\n" +
					"		\"title_en\": \"Winding Sand-tracts\",\n" +
					"		\"tagalog\": \"Ang Liku-likong Bulubundukin\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"35 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"47\",\n" +
					"		\"unwan\": \"محمد\",\n" +
					"		\"surah\": \"Muhammad\",\n" +
					"		\"title_en\": \"Muhammad\",\n" +
					"		\"tagalog\": \"si Propeta Muhammad\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"38 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"48\",\n" +
					"		\"unwan\": \"الفتح\",\n" +
					"		\"surah\": \"Al-Fath\",\n" +
					"		\"title_en\": \"The Victory\",\n" +
					"		\"tagalog\": \"Ang Tagumpay\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"29 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"49\",\n" +
					"		\"unwan\": \"الحجرات\",\n" +
					"		\"surah\": \"Al-Hujurat\",\n" +
					"		\"title_en\": \"The Inner Apartments\",\n" +
					"		\"tagalog\": \"Ang Mga Pinamamahayanan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"18 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"50\",\n" +
					"		\"unwan\": \"ق\",\n" +
					"		\"surah\": \"Qaf\",\n" +
					"		\"title_en\": \"Q\u0308\u0101f\",\n" +
					"		\"tagalog\": \"Ang Titik Qaf\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"45 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"51\",\n" +
					"		\"unwan\": \"الذاريات\",\n" +
					"		\"surah\": \"Adh-Dhariyat\",\n" +
					"		\"title_en\": \"The Wind That Scatter\",\n" +
					"		\"tagalog\": \"Ang Mga Hanging Nagkalat\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"60 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"52\",\n" +
					"		\"unwan\": \"الطور\",\n" +
					"		\"surah\": \"At-Tur\",\n" +
					"		\"title_en\": \"The Mount Sinai\",\n" +
					"		\"tagalog\": \"Ang Bundok\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"49 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"53\",\n" +
					"		\"unwan\": \"النجم\",\n" +
					"		\"surah\": \"An-Najm\",\n" +
					"		\"title_en\": \"The Star\",\n" +
					"		\"tagalog\": \"Ang Bituin\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"62 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"54\",\n" +
					"		\"unwan\": \"القمر\",\n" +
					"		\"surah\": \"Al-Qamar\",\n" +
					"		\"title_en\": \"The Moon\",\n" +
					"		\"tagalog\": \"Ang Buwan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"55 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"55\",\n" +
					"		\"unwan\": \"الرحمن\",\n" +
					"		\"surah\": \"Ar-Rahman\",\n" +
					"		\"title_en\": \"The Most Merciful\",\n" +
					"		\"tagalog\": \"Ang Mahabagin\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"78 \",\n" +
					"		\"refresh\": \"3\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"56\",\n" +
					"		\"unwan\": \"الواقعة\",\n" +
					"		\"surah\": \"Al-Waqi'ah\",\n" +
					"		\"title_en\": \"That Which Must Come to Pass\",\n" +
					"		\"tagalog\": \"Ang Pangyayari\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"96 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"57\",\n" +
					"		\"unwan\": \"الحديد\",\n" +
					"		\"surah\": \"Al-Hadeed\",\n" +
					"		\"title_en\": \"The Iron\",\n" +
					"		\"tagalog\": \"Ang Bakal\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"29 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"58\",\n" +
					"		\"unwan\": \"المجادلة\",\n" +
					"		\"surah\": \"Al-Mujadilah\",\n" +
					"		\"title_en\": \"The Pleading Woman\",\n" +
					"		\"tagalog\": \"Ang Babaing Nakiusap (o Nakipagtalo)\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"22 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"59\",\n" +
					"		\"unwan\": \"الحشر\",\n" +
					"		\"surah\": \"Al-Hashr\",\n" +
					"		\"title_en\": \"The Gathering\",\n" +
					"		\"tagalog\": \"Ang Pagtitipon\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"24 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"60\",\n" +
					"		\"unwan\": \"الممتحنة\",\n" +
					"		\"surah\": \"Al-Mumtahinah\",\n" +
					"		\"title_en\": \"The Examined One\",\n" +
					"		\"tagalog\": \"Ang (Babaing) Susuriin\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"13 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"61\",\n" +
					"		\"unwan\": \"الصف\",\n" +
					"		\"surah\": \"As-Saff\",\n" +
					"		\"title_en\": \"The Ranks\",\n" +
					"		\"tagalog\": \"Ang Magkakahanay\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"14 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"62\",\n" +
					"		\"unwan\": \"الجمعة\",\n" +
					"		\"surah\": \"Al-Jumu'ah\",\n" +
					"		\"title_en\": \"Congregation, Friday\",\n" +
					"		\"tagalog\": \"Ang Araw ng Biyernes\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"11 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"63\",\n" +
					"		\"unwan\": \"المنافقون\",\n" +
					"		\"surah\": \"Al-Munafiqun\",\n" +
					"		\"title_en\": \"The Hypocrites\",\n" +
					"		\"tagalog\": \"Ang Mga Mapagkunwari\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"11 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"64\",\n" +
					"		\"unwan\": \"التغابن\",\n" +
					"		\"surah\": \"At-Taghabun\",\n" +
					"		\"title_en\": \"The Mutual Disillusion\",\n" +
					"		\"tagalog\": \"Ang Kawalan at Kapakinabangan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"18 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"65\",\n" +
					"		\"unwan\": \"الطلاق\",\n" +
					"		\"surah\": \"At-Talaq\",\n" +
					"		\"title_en\": \"Divorce\",\n" +
					"		\"tagalog\": \"Ang Diborsiyo\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"12 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"66\",\n" +
					"		\"unwan\": \"التحريم\",\n" +
					"		\"surah\": \"At-Tahreem\",\n" +
					"		\"title_en\": \"The Prohibition\",\n" +
					"		\"tagalog\": \"Ang Ipinagbabawal\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"12 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"67\",\n" +
					"		\"unwan\": \"الملك\",\n" +
					"		\"surah\": \"Al-Mulk\",\n" +
					"		\"title_en\": \"The Dominion\",\n" +
					"		\"tagalog\": \"Ang Kapamahalaan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"30 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"68\",\n" +
					"		\"unwan\": \"القلم\",\n" +
					"		\"surah\": \"Al-Qalam\",\n" +
					"		\"title_en\": \"The Pen\",\n" +
					"		\"tagalog\": \"Ang Panulat\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"52 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"69\",\n" +
					"		\"unwan\": \"الحاقة\",\n" +
					"		\"surah\": \"Al-Haqqah\",\n" +
					"		\"title_en\": \"The Laying-Bare of the Truth\",\n" +
					"		\"tagalog\": \"Ang Katotohanan\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"52 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"70\",\n" +
					"		\"unwan\": \"المعارج\",\n" +
					"		\"surah\": \"Al-Ma'arij\",\n" +
					"		\"title_en\": \"The Ways of Ascent\",\n" +
					"		\"tagalog\": \"Ang Mga Landasing Paakyat sa Kaitaasan (ng Langit)\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"44 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"71\",\n" +
					"		\"unwan\": \"نوح\",\n" +
					"		\"surah\": \"Nuh\",\n" +
					"		\"title_en\": \"Noah\",\n" +
					"		\"tagalog\": \"Si Propeta Noah\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"28 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"72\",\n" +
					"		\"unwan\": \"الجن\",\n" +
					"		\"surah\": \"Al-Jinn\",\n" +
					"		\"title_en\": \"The\u00a0Jinn\",\n" +
					"		\"tagalog\": \"Ang Jinn\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"28 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"73\",\n" +
					"		\"unwan\": \"المزمل\",\n" +
					"		\"surah\": \"Al-Muzzammil\",\n" +
					"		\"title_en\": \"The Enshrouded One\",\n" +
					"		\"tagalog\": \"Ang Nababalutan ng Kasuutan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"20 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"74\",\n" +
					"		\"unwan\": \"المدثر\",\n" +
					"		\"surah\": \"Al-Muddaththir\",\n" +
					"		\"title_en\": \"The One Wrapped Up\",\n" +
					"		\"tagalog\": \"Ang Tinatakpan ang Sarili\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"56 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"75\",\n" +
					"		\"unwan\": \"القيامة\",\n" +
					"		\"surah\": \"Al-Qiyamah\",\n" +
					"		\"title_en\": \"The Day of Resurrection\",\n" +
					"		\"tagalog\": \"Ang Pagkabuhay Na Muli\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"40 \",\n" +
					"		\"refresh\": \"4\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"76\",\n" +
					"		\"unwan\": \"الإنسان\",\n" +
					"		\"surah\": \"Al-Insan\",\n" +
					"		\"title_en\": \"The Human, Man\",\n" +
					"		\"tagalog\": \"Ang Tao\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"31 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"77\",\n" +
					"		\"unwan\": \"المرسلات\",\n" +
					"		\"surah\": \"Al-Mursalat\",\n" +
					"		\"title_en\": \"The Emissaries\",\n" +
					"		\"tagalog\": \"Ang Mga Isinugo\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"50 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"78\",\n" +
					"		\"unwan\": \"النبأ\",\n" +
					"		\"surah\": \"An-Naba'\",\n" +
					"		\"title_en\": \"The Great News\",\n" +
					"		\"tagalog\": \"Ang Mahalagang Balita\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"40 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"79\",\n" +
					"		\"unwan\": \"النازعات\",\n" +
					"		\"surah\": \"An-Nazi'at\",\n" +
					"		\"title_en\": \"Those Who Drag Forth\",\n" +
					"		\"tagalog\": \"Ang Mga Humuhugot\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"46 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"80\",\n" +
					"		\"unwan\": \"عبس\",\n" +
					"		\"surah\": \"'Abasa\",\n" +
					"		\"title_en\": \"He Frowned\",\n" +
					"		\"tagalog\": \"Nagkunot Nuo\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"42 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"81\",\n" +
					"		\"unwan\": \"التكوير\",\n" +
					"		\"surah\": \"At-Takwir\",\n" +
					"		\"title_en\": \"The Overthrowing\",\n" +
					"		\"tagalog\": \"Ang Pagtiklop\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"29 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"82\",\n" +
					"		\"unwan\": \"الإنفطار\",\n" +
					"		\"surah\": \"Al-Infitar\",\n" +
					"		\"title_en\": \"The Cleaving Asunder\",\n" +
					"		\"tagalog\": \"Ang Pagkabiyak\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"19 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"83\",\n" +
					"		\"unwan\": \"المطففين\",\n" +
					"		\"surah\": \"Al-Mutaffifeen\",\n" +
					"		\"title_en\": \"Those Who Give Short Measure\",\n" +
					"		\"tagalog\": \"Ang Mga Mandaraya\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"36 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"84\",\n" +
					"		\"unwan\": \"الانشقاق\",\n" +
					"		\"surah\": \"Al-Inshiqaq\",\n" +
					"		\"title_en\": \"The Rending Asunder\",\n" +
					"		\"tagalog\": \"Ang Pagkalansag\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"25 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"85\",\n" +
					"		\"unwan\": \"البروج\",\n" +
					"		\"surah\": \"Al-Buruj\",\n" +
					"		\"title_en\": \"The Mansions Of The Stars\",\n" +
					"		\"tagalog\": \"Ang Mga Bituin\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"22 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"86\",\n" +
					"		\"unwan\": \"الطارق\",\n" +
					"		\"surah\": \"At-Tariq\",\n" +
					"		\"title_en\": \"The Morning Star\",\n" +
					"		\"tagalog\": \"Ang Bituing Lumilitaw sa Gabi\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"17 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"87\",\n" +
					"		\"unwan\": \"الأعلى\",\n" +
					"		\"surah\": \"Al-A'la\",\n" +
					"		\"title_en\": \"The Most High\",\n" +
					"		\"tagalog\": \"Ang Kataas-taasan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"19 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"88\",\n" +
					"		\"unwan\": \"الغاشية\",\n" +
					"		\"surah\": \"Al-Ghashiyah\",\n" +
					"		\"title_en\": \"The Overwhelming Event\",\n" +
					"		\"tagalog\": \"Ang Kasindak-sindak\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"26 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"89\",\n" +
					"		\"unwan\": \"الفجر\",\n" +
					"		\"surah\": \"Al-Fajr\",\n" +
					"		\"title_en\": \"The Dawn\",\n" +
					"		\"tagalog\": \"Ang Pagbukang Liwayway\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"30 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"90\",\n" +
					"		\"unwan\": \"البلد\",\n" +
					"		\"surah\": \"Al-Balad\",\n" +
					"		\"title_en\": \"The City\",\n" +
					"		\"tagalog\": \"Ang Lungsod\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"20 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"91\",\n" +
					"		\"unwan\": \"الشمس\",\n" +
					"		\"surah\": \"Ash-Shams\",\n" +
					"		\"title_en\": \"The Sun\",\n" +
					"		\"tagalog\": \"Ang Araw\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"15 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"92\",\n" +
					"		\"unwan\": \"الليل\",\n" +
					"		\"surah\": \"Al-Layl\",\n" +
					"		\"title_en\": \"The Night\",\n" +
					"		\"tagalog\": \"Ang Gabi\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"21 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"93\",\n" +
					"		\"unwan\": \"الضحى\",\n" +
					"		\"surah\": \"Adh-Dhuha\",\n" +
					"		\"title_en\": \"The Morning Hours\",\n" +
					"		\"tagalog\": \"Ang Umaga\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"11 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"94\",\n" +
					"		\"unwan\": \"الشرح\",\n" +
					"		\"surah\": \"Ash-Sharh\",\n" +
					"		\"title_en\": \"The Consolation\",\n" +
					"		\"tagalog\": \"Ang Kaginhawahan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"8 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"95\",\n" +
					"		\"unwan\": \"التين\",\n" +
					"		\"surah\": \"At-Teen\",\n" +
					"		\"title_en\": \"The Fig Tree\",\n" +
					"		\"tagalog\": \"Ang Igos\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"8 \",\n" +
					"		\"refresh\": \"6\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"96\",\n" +
					"		\"unwan\": \"العلق\",\n" +
					"		\"surah\": \"Al-'Alaq\",\n" +
					"		\"title_en\": \"The Clinging Clot\",\n" +
					"		\"tagalog\": \"Ang Namuong Dugo\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"19 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"97\",\n" +
					"		\"unwan\": \"القدر\",\n" +
					"		\"surah\": \"Al-Qadr\",\n" +
					"		\"title_en\": \"The Night of Decree\",\n" +
					"		\"tagalog\": \"Ang Kapasiyahan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"5 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"98\",\n" +
					"		\"unwan\": \"البينة\",\n" +
					"		\"surah\": \"Al-Bayyinah\",\n" +
					"		\"title_en\": \"The Clear Evidence\",\n" +
					"		\"tagalog\": \"Ang Malinaw na Katibayan\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"8 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"99\",\n" +
					"		\"unwan\": \"الزلزلة\",\n" +
					"		\"surah\": \"Az-Zalzalah\",\n" +
					"		\"title_en\": \"The Earthquake\",\n" +
					"		\"tagalog\": \"Ang Pagyanig\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"8 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"100\",\n" +
					"		\"unwan\": \"العاديات\",\n" +
					"		\"surah\": \"Al-'Adiyat\",\n" +
					"		\"title_en\": \"The Courser\",\n" +
					"		\"tagalog\": \"Ang Mga Rumaragasa\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"11 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"101\",\n" +
					"		\"unwan\": \"القارعة\",\n" +
					"		\"surah\": \"Al-Qari-ah\",\n" +
					"		\"title_en\": \"The Striking Hour\",\n" +
					"		\"tagalog\": \"Ang Biglaang Pagsapit ng Oras\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"11 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"102\",\n" +
					"		\"unwan\": \"التكاثر\",\n" +
					"		\"surah\": \"At-Takathur\",\n" +
					"		\"title_en\": \"The Piling Up\",\n" +
					"		\"tagalog\": \"Ang Paligsahan ng Yaman\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"8 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"103\",\n" +
					"		\"unwan\": \"العصر\",\n" +
					"		\"surah\": \"Al-'Asr\",\n" +
					"		\"title_en\": \"The Declining Day\",\n" +
					"		\"tagalog\": \"Ang Panahon\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"3 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"104\",\n" +
					"		\"unwan\": \"الهمزة\",\n" +
					"		\"surah\": \"Al-Humazah\",\n" +
					"		\"title_en\": \"The Traducer\",\n" +
					"		\"tagalog\": \"Ang Mapanirang-Puri\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"9 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"105\",\n" +
					"		\"unwan\": \"الفيل\",\n" +
					"		\"surah\": \"Al-Fil\",\n" +
					"		\"title_en\": \"The Elephant\",\n" +
					"		\"tagalog\": \"Ang Mga Elepante\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"5 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"106\",\n" +
					"		\"unwan\": \"قريش\",\n" +
					"		\"surah\": \"Quraysh\",\n" +
					"		\"title_en\": \"The\u00a0Quraysh\",\n" +
					"		\"tagalog\": \"Ang Tribu ng Quraysh\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"4 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"107\",\n" +
					"		\"unwan\": \"الماعون\",\n" +
					"		\"surah\": \"Al-Ma'un\",\n" +
					"		\"title_en\": \"Almsgiving\",\n" +
					"		\"tagalog\": \"Ang Kaunting Tulong\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"7 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"108\",\n" +
					"		\"unwan\": \"\u0627\u0644\u06a9\u0648\u062b\u0631\",\n" +
					"		\"surah\": \"Al-Kawthar\",\n" +
					"		\"title_en\": \"Abundance\",\n" +
					"		\"tagalog\": \"Ang Kasaganaan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"3 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"109\",\n" +
					"		\"unwan\": \"الكافرون\",\n" +
					"		\"surah\": \"Al-Kafirun\",\n" +
					"		\"title_en\": \"Those Who Deny the Truth\",\n" +
					"		\"tagalog\": \"Ang Mga Di-Naniniwala\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"6 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"110\",\n" +
					"		\"unwan\": \"النصر\",\n" +
					"		\"surah\": \"An-Nasr\",\n" +
					"		\"title_en\": \"The Help\",\n" +
					"		\"tagalog\": \"Ang Tulong\",\n" +
					"		\"makki\": \"Madani\",\n" +
					"		\"verses\": \"3 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"111\",\n" +
					"		\"unwan\": \"المسد\",\n" +
					"		\"surah\": \"Al-Masad\",\n" +
					"		\"title_en\": \"The Twisted Strands\",\n" +
					"		\"tagalog\": \"Ang Hibla ng Palmera\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"5 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"112\",\n" +
					"		\"unwan\": \"الإخلاص\",\n" +
					"		\"surah\": \"Al-Ikhlas\",\n" +
					"		\"title_en\": \"Sincerity\",\n" +
					"		\"tagalog\": \"Ang Kadalisayan\",\n" +
					"		\"makki\": \"Makki\",\n" +
					"		\"verses\": \"4 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"113\",\n" +
					"		\"unwan\": \"الفلق\",\n" +
					"		\"surah\": \"Al-Falaq\",\n" +
					"		\"title_en\": \"The Rising Dawn\",\n" +
					"		\"tagalog\": \"Ang Bukang Liwayway\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"5 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	},\n" +
					"	{\n" +
					"		\"num\": \"114\",\n" +
					"		\"unwan\": \"الناس\",\n" +
					"		\"surah\": \"An-Nas\",\n" +
					"		\"title_en\": \"Mankind\",\n" +
					"		\"tagalog\": \"Ang Sangkatauhan\",\n" +
					"		\"makki\": \"Makki \",\n" +
					"		\"verses\": \"6 \",\n" +
					"		\"refresh\": \"5\"\n" +
					"	}\n" +
					"]", new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// The spinner position maps one to one onto title, which is what lets the
					// handlers below use getSelectedItemPosition as an index into it.
					spinner1.setAdapter(new Listview1Adapter(title));
					cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							// Cancel dismisses without writing anything, so "save" and "fab" keep
							// whatever an earlier jump stored.
							customdialog.dismiss();
						}
					});
					ok_tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							// An empty field does nothing at all: no message, no jump.
							if (!verse.getText().toString().equals("")) {
								// Both sides go through parseDouble, which trims surrounding
								// whitespace, so the trailing space in table values like "7 " does
								// not matter. Input from 1 up to the verse count is accepted and
								// anything outside it is refused. The field must hold a number for
								// parseDouble to succeed.
								if (Double.parseDouble(verse.getText().toString()) > Double.parseDouble(title.get(spinner1.getSelectedItemPosition()).get("verses").toString()) || Double.parseDouble(verse.getText().toString()) < 1) {
									// Uses the raw "verses" string, so for Al-Fatihah the message
									// reads "This surah have 7  verses only", with a double space
									// from the trailing space in the table value.
									SketchwareUtil.showMessage(getApplicationContext(), "This surah have ".concat(title.get(spinner1.getSelectedItemPosition()).get("verses").toString().concat(" verses only")));
								}
								else {
									// Filters the verse data down to the chosen surah into "save"
									// before the reading page starts, so it finds that surah's
									// verses ready.
									_clicktamad(title.get(spinner1.getSelectedItemPosition()).get("num").toString());
									i.setClass(getApplicationContext(), ReadingpageActivity.class);
									// Sends a zero-based position: verse 5 gives 5 - 1 = 4.0, cast
									// to long 4, sent as "4"; a decimal such as 2.5 passes the
									// range check and becomes 1.5, truncated to "1".
									i.putExtra("pos", String.valueOf((long)(Double.parseDouble(verse.getText().toString()) - 1)));
									i.putExtra("title", spinnertitle);
									// Records the chosen surah number under "fab" in store f
									// alongside the extras.
									f.edit().putString("fab", title.get(spinner1.getSelectedItemPosition()).get("num").toString()).commit();
									startActivity(i);
									// The dialog stays open for three seconds after the reading
									// page starts; the TimerTask runs on the timer's thread, so
									// the dismissal is posted to the UI thread with runOnUiThread.
									t = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													customdialog.dismiss();
												}
											});
										}
									};
									_timer.schedule(t, 3000);
								}
							}
						}
					});
					spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
							// Keeps spinnertitle and the hint in step with the selection; the OK
							// handler reads spinnertitle when it builds the "title" extra.
							spinnertitle = title.get(spinner1.getSelectedItemPosition()).get("surah").toString();
							verse.setHint("Enter between 1 to ".concat(title.get(spinner1.getSelectedItemPosition()).get("verses").toString()));
						}

						@Override
						public void onNothingSelected(AdapterView<?> _param1) {
							
						}
					});
					// Tints the dialog icon with the same blue used for the toolbar button
					// circles.
					imageview1.setColorFilter(0xFF517DA2, PorterDuff.Mode.SRC_ATOP);
					// Sets the hint for the selection at open time, position 0 unless changed,
					// which gives "Enter between 1 to 7 " for Al-Fatihah.
					verse.setHint("Enter between 1 to ".concat(title.get(spinner1.getSelectedItemPosition()).get("verses").toString()));
				}
			}
		});
		
		// Search follows the same mode string as the jump button: favorites and notes open the
		// shared search screen with "mode" set to "starred" or "note", and the chapters page opens
		// the full-text search.
		searchbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (button.getString("button", "").equals("menu1")) {
					i.setClass(getApplicationContext(), NotemarksearchActivity.class);
					// The mode is committed before the search screen starts, so it is already
					// stored by the time that screen reads it.
					search.edit().putString("mode", "starred").commit();
					startActivity(i);
				}
				if (button.getString("button", "").equals("menu2")) {
					i.setClass(getApplicationContext(), NotemarksearchActivity.class);
					search.edit().putString("mode", "note").commit();
					startActivity(i);
				}
				if (button.getString("button", "").equals("jump")) {
					i.setClass(getApplicationContext(), SearchviewActivity.class);
					startActivity(i);
				}
			}
		});
		
		watchad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new value is drawn on every tap, before the branches below decide whether the
				// reminder shows.
				ad = SketchwareUtil.getRandom(0, 5);
				// Until "ad" is stored, every tap shows the reminder; confirming it stores "hide",
				// after which the reminder reappears only when ad equals 1 and otherwise the ad
				// plays straight away.
				if (button.getString("ad", "").equals("")) {
					d1.setTitle("Reminder");
					d1.setMessage("Do not watch or listen if the ad content is Harām. Thank you.");
					d1.setPositiveButton("Watch ad", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							button.edit().putString("ad", "hide").commit();
							// isLoaded guards show(); while no ad has loaded, the user only gets
							// "ad not ready".
							if (mRewardedVideoAd.isLoaded()) {
								mRewardedVideoAd.show();
								}else {
								SketchwareUtil.showMessage(getApplicationContext(), "ad not ready");
							}
						}
						});
					d1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							
						}
						});
					d1.create().show();
					}else {
					// Reminder shown again on some taps once the first one has been confirmed; the
					// same "Watch ad" handling follows.
					if (ad == 1) {
						d1.setTitle("Reminder");
						d1.setMessage("Do not watch or listen if the ad content is Harām. Thank you.");
						d1.setPositiveButton("Watch ad", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								button.edit().putString("ad", "hide").commit();
								if (mRewardedVideoAd.isLoaded()) {
									mRewardedVideoAd.show();
									}else {
									SketchwareUtil.showMessage(getApplicationContext(), "ad not ready");
								}
							}
							});
						d1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
							});
						d1.create().show();
						}else {
						// No reminder in this case: the ad plays at once if one has loaded.
						if (mRewardedVideoAd.isLoaded()) {
							mRewardedVideoAd.show();
							}else {
							SketchwareUtil.showMessage(getApplicationContext(), "ad not ready");
						}
					}
				}
			}
		});
		
		// Each dot selects its page directly; the pager then calls onPageSelected, which updates
		// the header, the mode and the dot shapes.
		dot1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager1.setCurrentItem(0);
			}
		});
		
		dot2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager1.setCurrentItem(1);
			}
		});
		
		dot3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				viewpager1.setCurrentItem(2);
			}
		});
		
		// Every callback is empty, so ad events delivered to this listener change nothing on
		// screen.
		_admob_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			@Override
			public void onAdOpened() {
			}
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	/**
	 * Second setup stage, reached once permissions are settled: it may hand off to the splash
	 * screen, may finish a duplicate launch, loads the verse data, then sets defaults, styling and
	 * the ad setup.
	 */
	private void initializeLogic() {
		// "splash" is cleared in onDestroy, so this opens SplashActivity on launches after the
		// screen was destroyed unless "splash" has been set non-empty since.
		if (f.getString("splash", "").equals("")) {
			i.setClass(getApplicationContext(), SplashActivity.class);
			startActivity(i);
		}
		// When this activity is launched from the launcher into a task that already holds other
		// activities, it finishes instead of stacking a second copy of the main screen on top.
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			final String intentAction = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
					Log.w(LOG_TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
					finish();
					return;
			}
		}
		// Must run before any jump, because _clicktamad reads the "jsd" list that this call
		// writes.
		_jsonAsset();
		searchbutton.setVisibility(View.VISIBLE);
		addbutton.setVisibility(View.GONE);
		listview1.setVisibility(View.GONE);
		// Version name and code are read into locals only; the fields of the same names keep their
		// starting values.
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pinfo.versionName;
			int versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		colorstatus = "#426382";
		// setStatusBarColor is called without an API level check, unlike the elevation calls
		// below.
		getWindow().setStatusBarColor(Color.parseColor(colorstatus));
		// Both dot colours are white, so the page indicator relies on the round-versus-square
		// shape set in onPageSelected.
		dotcolor = "#ffffff";
		dotmain = "#ffffff";
		buttonColors = "#517DA2";
		// Resets the back-press counter so a fresh setup always needs two presses to exit.
		back = 0;
		// Style 1 requests bold on top of the bundled headline font.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/futuranowheadlinebold.ttf"), 1);
		// Three pages, matching the three positions handled in onPageSelected and the three
		// fragments in MyFragmentAdapter.
		viewpager1.setAdapter(new MyFragmentAdapter(getApplicationContext(), getSupportFragmentManager(), 3));
		// First-run defaults, written once: each key is committed, then "default2" is set last, so
		// later starts skip this block.
		if (f.getString("default2", "").equals("")) {
			button.edit().putString("button", "jump").commit();
			button.edit().putString("chapter", "tagalog").commit();
			f.edit().putString("arabfont", "uthmani").commit();
			f.edit().putString("arabic", "on").commit();
			f.edit().putString("icdo", "on").commit();
			f.edit().putString("english", "on").commit();
			f.edit().putString("searchby", "arabic").commit();
			// Stores the current time in milliseconds under "ago"; onDestroy refreshes it each
			// time the screen is destroyed.
			f.edit().putString("ago", String.valueOf(cal.getTimeInMillis())).commit();
			f.edit().putString("readposition", "0").commit();
			f.edit().putString("markedposition", "0").commit();
			// Puts "pos" = "0" on the shared Intent, so it rides along on later launches through i
			// until a jump overwrites it.
			i.putExtra("pos", "0");
			f.edit().putString("default2", "off").commit();
		}
		// Runs once: copies the older "lastfab" and "lastread" values into the separate marked and
		// last-read keys, then sets "default3" so it is not repeated.
		if (f.getString("default3", "").equals("")) {
			f.edit().putString("markedsurah", f.getString("lastfab", "")).commit();
			f.edit().putString("lastreadsurah", f.getString("lastfab", "")).commit();
			f.edit().putString("markedtitle", f.getString("lastread", "")).commit();
			f.edit().putString("lastreadtitle", f.getString("lastread", "")).commit();
			f.edit().putString("default3", "off").commit();
		}
		// Sets the mode from the current page, since onPageSelected is not called for the page
		// shown when the adapter is first set; a fresh pager starts on page 0, giving "jump".
		if (viewpager1.getCurrentItem() == 0) {
			button.edit().putString("button", "jump").commit();
		}
		if (viewpager1.getCurrentItem() == 1) {
			button.edit().putString("button", "menu1").commit();
		}
		if (viewpager1.getCurrentItem() == 2) {
			button.edit().putString("button", "menu2").commit();
		}
		// SRC_ATOP with white draws every toolbar icon in solid white over its own shape.
		drawer.setColorFilter(0xffFFFFFF, PorterDuff.Mode.SRC_ATOP);
		searchbutton.setColorFilter(0xffFFFFFF, PorterDuff.Mode.SRC_ATOP);
		addbutton.setColorFilter(0xffFFFFFF, PorterDuff.Mode.SRC_ATOP);
		jumpbutton.setColorFilter(0xffFFFFFF, PorterDuff.Mode.SRC_ATOP);
		watchad.setColorFilter(0xffFFFFFF, PorterDuff.Mode.SRC_ATOP);
		android.graphics.drawable.GradientDrawable marina1 = new android.graphics.drawable.GradientDrawable();
		marina1.setColor(0xFFFFFFFF);
		marina1.setCornerRadius(0);
		marina1.setStroke(0, 0x00000000);
		// The toolbar strip gets a plain white background with elevation 15 on API level 21 and
		// above.
		action.setBackground(marina1);
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(action, 15);}
		// Draws the indicator for page 0 selected: dot1 round, dot2 and dot3 square.
		android.graphics.drawable.GradientDrawable mari1 = new android.graphics.drawable.GradientDrawable();
		mari1.setColor(Color.parseColor(dotmain));mari1.setCornerRadius(360);
		mari1.setStroke(0, Color.parseColor(dotmain));
		dot1.setBackground(mari1);
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot1, 3);}
		android.graphics.drawable.GradientDrawable mari2 = new android.graphics.drawable.GradientDrawable();
		mari2.setColor(Color.parseColor(dotcolor));mari2.setCornerRadius(0);
		mari2.setStroke(0, Color.parseColor(dotcolor));
		dot2.setBackground(mari2);
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot2, 3);}
		android.graphics.drawable.GradientDrawable mari3 = new android.graphics.drawable.GradientDrawable();
		mari3.setColor(Color.parseColor(dotcolor));mari3.setCornerRadius(0);
		mari3.setStroke(0, Color.parseColor(dotcolor));
		dot3.setBackground(mari3);
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(dot3, 3);}
		// Each toolbar button gets a round background in buttonColors under a grey ripple;
		// elevation 0 keeps the circles flat.
		android.graphics.drawable.GradientDrawable marina5 = new android.graphics.drawable.GradientDrawable();
		marina5.setColor(Color.parseColor(buttonColors));marina5.setCornerRadius(360);
		marina5.setStroke(0, Color.parseColor(buttonColors));
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(addbutton, 0);}
		android.content.res.ColorStateList marina6 = new android.content.res.ColorStateList(
		new int[][]{
			new int[]{}
		},new int[] {
			0xFF9e9e9e
		}
		);
		android.graphics.drawable.RippleDrawable marina7 = new android.graphics.drawable.RippleDrawable(marina6, marina5, null);
		addbutton.setClickable(true);
		addbutton.setBackground(marina7);
		// Shrinks the button to 90% on press and restores it on release; only DOWN and UP are
		// handled, so other actions leave the scale as it is.
		addbutton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN : 
					ObjectAnimator o1 = new ObjectAnimator();
					o1.setTarget(addbutton);
					o1.setPropertyName("scaleX");
					o1.setFloatValues(0.9f);
					// A duration of 0 makes the scale change instantly instead of animating.
					o1.setDuration(0);
					o1.start();
					ObjectAnimator o2 = new ObjectAnimator();
					o2.setTarget(addbutton);
					o2.setPropertyName("scaleY");
					o2.setFloatValues(0.9f);
					o2.setDuration(0);
					o2.start();
					break;
					case MotionEvent.ACTION_UP : 
					ObjectAnimator ob5 = new ObjectAnimator();
					ob5.setTarget(addbutton);
					ob5.setPropertyName("scaleX");
					ob5.setFloatValues(1f);
					ob5.setDuration(0);
					ob5.start();
					ObjectAnimator ob6 = new ObjectAnimator();
					ob6.setTarget(addbutton);
					ob6.setPropertyName("scaleY");
					ob6.setFloatValues(1f);
					ob6.setDuration(0);
					ob6.start();
					break;
				}
				// Returning false leaves the event unconsumed, so the ripple and the button's
				// click listener still run.
				return false;
			}
		});
		android.graphics.drawable.GradientDrawable mar5 = new android.graphics.drawable.GradientDrawable();
		mar5.setColor(Color.parseColor(buttonColors));mar5.setCornerRadius(360);
		mar5.setStroke(0, Color.parseColor(buttonColors));
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(jumpbutton, 0);}
		android.content.res.ColorStateList mar6 = new android.content.res.ColorStateList(
		new int[][]{
			new int[]{}
		},new int[] {
			0xFF9e9e9e
		}
		);
		android.graphics.drawable.RippleDrawable mar7 = new android.graphics.drawable.RippleDrawable(mar6, mar5, null);
		jumpbutton.setClickable(true);
		jumpbutton.setBackground(mar7);
		// Same press feedback as the add button, applied to the jump button.
		jumpbutton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN : 
					ObjectAnimator ob3 = new ObjectAnimator();
					ob3.setTarget(jumpbutton);
					ob3.setPropertyName("scaleX");
					ob3.setFloatValues(0.9f);
					ob3.setDuration(0);
					ob3.start();
					ObjectAnimator ob4 = new ObjectAnimator();
					ob4.setTarget(jumpbutton);
					ob4.setPropertyName("scaleY");
					ob4.setFloatValues(0.9f);
					ob4.setDuration(0);
					ob4.start();
					break;
					case MotionEvent.ACTION_UP : 
					ObjectAnimator ob1 = new ObjectAnimator();
					ob1.setTarget(jumpbutton);
					ob1.setPropertyName("scaleX");
					ob1.setFloatValues(1f);
					ob1.setDuration(0);
					ob1.start();
					ObjectAnimator ob2 = new ObjectAnimator();
					ob2.setTarget(jumpbutton);
					ob2.setPropertyName("scaleY");
					ob2.setFloatValues(1f);
					ob2.setDuration(0);
					ob2.start();
					break;
				}
				return false;
			}
		});
		android.graphics.drawable.GradientDrawable ma3 = new android.graphics.drawable.GradientDrawable();
		ma3.setColor(Color.parseColor(buttonColors));ma3.setCornerRadius(360);
		ma3.setStroke(0, Color.parseColor(buttonColors));
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(searchbutton, 0);}
		android.content.res.ColorStateList ma4 = new android.content.res.ColorStateList(new int[][]{
			new int[]{}
		},new int[] {
			0xFF9e9e9e
		}
		);
		android.graphics.drawable.RippleDrawable ma5 = new android.graphics.drawable.RippleDrawable(ma4, ma3, null);
		searchbutton.setClickable(true);
		searchbutton.setBackground(ma5);
		// Same press feedback, applied to the search button.
		searchbutton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN : 
					ObjectAnimator ob7 = new ObjectAnimator();
					ob7.setTarget(searchbutton);
					ob7.setPropertyName("scaleX");
					ob7.setFloatValues(0.9f);
					ob7.setDuration(0);
					ob7.start();
					ObjectAnimator ob8 = new ObjectAnimator();
					ob8.setTarget(searchbutton);
					ob8.setPropertyName("scaleY");
					ob8.setFloatValues(0.9f);
					ob8.setDuration(0);
					ob8.start();
					break;
					case MotionEvent.ACTION_UP : 
					ObjectAnimator ob11 = new ObjectAnimator();
					ob11.setTarget(searchbutton);
					ob11.setPropertyName("scaleX");
					ob11.setFloatValues(1f);
					ob11.setDuration(0);
					ob11.start();
					ObjectAnimator ob12 = new ObjectAnimator();
					ob12.setTarget(searchbutton);
					ob12.setPropertyName("scaleY");
					ob12.setFloatValues(1f);
					ob12.setDuration(0);
					ob12.start();
					break;
				}
				return false;
			}
		});
		android.graphics.drawable.GradientDrawable ma6 = new android.graphics.drawable.GradientDrawable();
		ma6.setColor(Color.parseColor(buttonColors));ma6.setCornerRadius(360);
		ma6.setStroke(0, Color.parseColor(buttonColors));
		if (Build.VERSION.SDK_INT >= 21) {ViewCompat.setElevation(watchad, 0);}
		android.content.res.ColorStateList ma7 = new android.content.res.ColorStateList(new int[][]{
			new int[]{}
		},new int[] {
			0xFF9e9e9e
		}
		);
		android.graphics.drawable.RippleDrawable ma8 = new android.graphics.drawable.RippleDrawable(ma7, ma6, null);
		watchad.setClickable(true);
		watchad.setBackground(ma8);
		// Same press feedback, applied to the watch-ad button.
		watchad.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN : 
					ObjectAnimator ob9 = new ObjectAnimator();
					ob9.setTarget(watchad);
					ob9.setPropertyName("scaleX");
					ob9.setFloatValues(0.9f);
					ob9.setDuration(0);
					ob9.start();
					ObjectAnimator ob10 = new ObjectAnimator();
					ob10.setTarget(watchad);
					ob10.setPropertyName("scaleY");
					ob10.setFloatValues(0.9f);
					ob10.setDuration(0);
					ob10.start();
					break;
					case MotionEvent.ACTION_UP : 
					ObjectAnimator ob13 = new ObjectAnimator();
					ob13.setTarget(watchad);
					ob13.setPropertyName("scaleX");
					ob13.setFloatValues(1f);
					ob13.setDuration(0);
					ob13.start();
					ObjectAnimator ob14 = new ObjectAnimator();
					ob14.setTarget(watchad);
					ob14.setPropertyName("scaleY");
					ob14.setFloatValues(1f);
					ob14.setDuration(0);
					ob14.start();
					break;
				}
				return false;
			}
		});
		// Empty hook; the rewarded ad is actually set up in the lines that follow.
		_extra_rewarded();
		// The SDK is initialised and the listener attached before the first loadAd call, so the
		// load callbacks of that first request are received.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewardedVideoAdLoaded() {
				// Tells the user an ad has loaded; from now on isLoaded lets the watch-ad button
				// play it.
				Toast.makeText(MainActivity.this, "Ad is ready to play", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onRewardedVideoAdOpened() {
				Toast.makeText(MainActivity.this, "Don't watch if the content is Harām", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onRewardedVideoStarted() {
				Toast.makeText(MainActivity.this, "Don't watch if the content is Harām", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onRewardedVideoCompleted() {
				// Shown when the video plays to its end, before the reward callback.
				Toast.makeText(MainActivity.this, "Jazaakumullahu khayran!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onRewardedVideoAdClosed() {
				SketchwareUtil.showMessage(getApplicationContext(), "Baarakallahu feekum");
				// Requests a new ad as soon as one closes, so the next tap can usually play an ad
				// without waiting.
				loadRewardedVideoAd();
			}


			@Override
			public void onRewardedVideoAdLeftApplication() {
				SketchwareUtil.showMessage(getApplicationContext(), "ad closed");
			}

			// A failed load is silent; isLoaded stays false, so taps only show "ad not ready"
			// until a later load succeeds.
			@Override
			public void onRewardedVideoAdFailedToLoad(int i) {

			}

			@Override
			public void onRewarded(RewardItem rewardItem) {
				SketchwareUtil.showMessage(getApplicationContext(), "Shukran for your sadaqah!");
			}
		});
		// First ad request; later ones come only from the close callback above.
		loadRewardedVideoAd();
		// Shown on each start until Close stores "adalert" = "hide"; the dialog is not cancelable,
		// so Close is the only way out and always stores the flag.
		if (button.getString("adalert", "").equals("")) {
			adAlert.setTitle("Ad banner free");
			adAlert.setCancelable(false);
			adAlert.setMessage("We now disabled the banner ad that was located at the bottom screen in the main page before. We don't want you to have any distractions while trying to communicate with Allah through His book (Qur'ān) so we disabled it. You can still help us by watching ad anytime you're free or by your donation. Baarakallahu feekum.");
			adAlert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					button.edit().putString("adalert", "hide").commit();
				}
			});
			adAlert.create().show();
		}
	}
	
	/**
	 * Receives the backup file picked from a restore dialog and accepts it only if its name
	 * matches the backup for the current page.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_PICKER:
			// A cancelled pick does nothing, so path keeps the value set when the dialog opened,
			// which is empty.
			if (_resultCode == Activity.RESULT_OK) {
				java.util.ArrayList<String> _filePath = new java.util.ArrayList<>();
				if (_data != null) {
					// With multiple selection, several items arrive in ClipData; a single pick
					// arrives as getData. Both are turned into file paths in pick order.
					if (_data.getClipData() != null) {
						
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							// Each Uri is converted to a file path because the restore step reads
							// the backup through FileUtil.readFile, which takes a path.
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				// The Favorites page restores bookmarks, the Notes page restores notes
				String _expectedName = button.getString("button", "").equals("menu1") ? "bookmarkbackup.jsd" : "notebackup.jsd";
				// Only the first picked path is checked, by suffix: on the Notes page
				// ".../Download/notebackup.jsd" is accepted, while a renamed copy such as
				// "notes1.jsd" is refused.
				if (_filePath.get(0).endsWith(_expectedName)) {
					path = _filePath.get(0);
					SketchwareUtil.showMessage(getApplicationContext(), path);
					// pathtv and restore_tv belong to the restore dialog that launched the picker,
					// so the path and the green label appear in that dialog.
					pathtv.setText(path);
					restore_tv.setTextColor(0xff00930f);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Invalid backup file");
					// A rejected file also clears any path accepted earlier, so Restore refuses
					// until a matching file is picked.
					path = "";
				}
			}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Records the time under "ago" and clears "splash", so the next initializeLogic opens
	 * SplashActivity again unless "splash" has been set non-empty in the meantime.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		cal = Calendar.getInstance();
		f.edit().putString("ago", String.valueOf(cal.getTimeInMillis())).commit();
		f.edit().putString("splash", "").commit();
	}
	
	/**
	 * On the chapters page, two presses within three seconds exit; on the other pages, back steps
	 * one page left.
	 */
	@Override
	public void onBackPressed() {
		if (viewpager1.getCurrentItem() == 0) {
			button.edit().putString("button", "jump").commit();
			// Example: a press at 0 s gives back = 1 and schedules a reset at 3 s; a second press
			// at 1 s gives 2 and finishes. A second press at 4 s finds back already reset to 0 and
			// starts over at 1.
			back++;
			if (back == 1) {
				back = 1;
				SketchwareUtil.showMessage(getApplicationContext(), "Click again to exit");
				// The reset runs on the UI thread, where onBackPressed also changes back, so both
				// always touch it from the same thread.
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								back = 0;
							}
						});
					}
				};
				_timer.schedule(t, 3000);
			}
			if (back == 2) {
				finish();
			}
		}
		// The page checks run in this order on purpose: moving from page 2 to 1 happens after the
		// page 1 check, so a single press never falls through two pages. Swapping the two blocks
		// would send page 2 straight to page 0.
		if (viewpager1.getCurrentItem() == 1) {
			// This mode is overwritten at once, because setCurrentItem triggers onPageSelected,
			// which writes the mode for the new page.
			button.edit().putString("button", "menu1").commit();
			viewpager1.setCurrentItem(0);
		}
		if (viewpager1.getCurrentItem() == 2) {
			button.edit().putString("button", "menu2").commit();
			viewpager1.setCurrentItem(1);
		}
	}
	
	/**
	 * Completes a restore or reset: the restart sets "restore" before relaunching, and this moves
	 * the pager to the matching page, then clears the flag so later starts stay where the user
	 * left off.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (button.getString("restore", "").equals("favorites")) {
			viewpager1.setCurrentItem(1);
			button.edit().putString("restore", "").commit();
		}
		if (button.getString("restore", "").equals("notes")) {
			viewpager1.setCurrentItem(2);
			button.edit().putString("restore", "").commit();
		}
	}
	/**
	 * Loads the bundled verse list from the assets and stores it as JSON under "jsd" in store
	 * asset for _clicktamad to read later.
	 */
	public void _jsonAsset() {
		// Reads the whole asset into a buffer sized by available() and parses it as a list of
		// maps; any exception is caught and ignored, leaving voc as it was, an empty list on first
		// use.
		try {final InputStream is = getApplicationContext().getAssets().open("crashlytics-build.properties");final byte[] buffer = new byte[is.available()];is.read(buffer);is.close();json = new String(buffer, "UTF-8");voc = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());} catch(Exception e){}
		// Runs even when loading failed, so "jsd" then holds the JSON of an empty list and every
		// later jump filters nothing.
		asset.edit().putString("jsd", new Gson().toJson(voc)).commit();
	}
	
	
	// Keeps only the verses whose "surah_no" matches the given surah number and stores them under "save"
	public void _clicktamad(final String _number) {
		// Parses "jsd" again on every call, so each jump starts from the full list instead of the
		// result of the previous filter; it relies on _jsonAsset having stored "jsd" first.
		dua_all = new Gson().fromJson(asset.getString("jsd", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		count = dua_all.size();
		lastIndex=count-1;
		// Walks from the last entry to the first so each removal only shifts entries already
		// examined; the loop runs count times, once per original entry.
		for(int _repeat62 = 0; _repeat62 < (int)(count); _repeat62++) {
			surahNo = dua_all.get((int)lastIndex).get("surah_no").toString();
			// An entry is dropped when the wanted number is longer than its "surah_no" or the two
			// differ ignoring case. Example: for _number "2", entries with "2" stay while "12" and
			// "20" go, since neither equals "2".
			if ((_number).length() > (surahNo).length() || !(surahNo).toLowerCase().equals((_number).toLowerCase())) {
				dua_all.remove((int)(lastIndex));
			}
			lastIndex--;
		}
		// The filtered list is stored under "save", replacing the previous surah's verses.
		asset.edit().putString("save", new Gson().toJson(dua_all)).commit();
	}
	
	
	/**
	 * Empty hook kept alongside the other helpers; the restore dialogs set up their views inline
	 * instead.
	 */
	public void _restore_widgetsinitialize() {
	}
	
	
	public void _extra_rewarded() {
	}
	
	/**
	 * Asks for a new rewarded ad; the result arrives through the listener set in initializeLogic,
	 * which enables isLoaded.
	 */
	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
	}
	
	/**
	 * Spinner adapter for the chapter table; it keeps its own reference to the list, but getView
	 * reads the title field, which is the same list here because the adapter is built from title.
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
			// The inflater comes from the base context of this activity.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// Reuses a recycled row when the spinner offers one and inflates the titleview layout
			// only when it does not.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.titleview, null);
			}
			
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// Row text is the number, a dot and the surah name, for example "1. Al-Fatihah" for
			// position 0.
			textview1.setText(title.get(_position).get("num").toString().concat(". ".concat(title.get(_position).get("surah").toString())));
			
			return _view;
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast through the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		// Inclusive on both ends: for (0, 5), nextInt(6) gives 0 to 5, and adding 0 keeps that
		// range. When _max is below _min the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions whose value is false after unchecking, so only
		// entries with a true value are copied out, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the display density: 16 at density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Current display width in pixels from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Current display height in pixels from the same display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Supplies the three pager pages; FragmentStatePagerAdapter can destroy pages that are off
	 * screen and create them again through getItem.
	 */
	public class MyFragmentAdapter extends FragmentStatePagerAdapter {
		
		Context context;
		int tabCount;
		
		public MyFragmentAdapter(Context context, FragmentManager fm, int tabCount) {
			super(fm);
			
			this.context = context;
			// The pager asks for exactly this many pages; initializeLogic passes 3, matching the
			// three cases in getItem.
			this.tabCount = tabCount;
		}
		
		@Override
		public int getCount() {
			return tabCount;
		}
		
		@Override
		public Fragment getItem(int position) {
			// Positions 0, 1 and 2 give new chapter, favorites and notes fragments; any other
			// position returns null, which tabCount = 3 keeps from being requested.
			return position == 0 ? new Page1FragmentActivity() : position == 1 ? new Page2FragmentActivity() : position == 2 ? new Page3FragmentActivity() : null;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// No page titles: the header text is set in onPageSelected instead.
			return null;
		}
		
	}
	
}
