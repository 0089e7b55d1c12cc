package com.my.quran.tagalog;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the app's tests: a user who allows storage and opens the app, taps, reads
 * dialogs and toasts, and follows the screens the app starts.
 */
abstract class AppTest {
	
	static SharedPreferences prefs(String _name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(_name, Context.MODE_PRIVATE);
	}
	
	static MainActivity startMain() {
		return launchMain().get();
	}
	
	/** The home screen, kept by its controller so a test can leave it and come back. */
	static ActivityController<MainActivity> launchMain() {
		// Granted before setup, so MainActivity goes on without waiting for a permission answer
		// and loads "jsd".
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return home;
	}
	
	static void idle() {
		// Runs only the main-looper tasks due now. Delayed ones, such as the splash's 1500 ms,
		// wait until the clock is moved on.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static void tap(View _view) {
		_view.performClick();
		idle();
	}
	
	/** The view of the home screen's page at this position (0 Chapters, 1 Favorites, 2 Notes). */
	static View page(MainActivity _main, int _position) {
		// Any position past 1 means Notes.
		Class<?> type = _position == 0 ? Page1FragmentActivity.class : _position == 1 ? Page2FragmentActivity.class : Page3FragmentActivity.class;
		for (Fragment fragment : _main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return fragment.getView();
			}
		}
		throw new AssertionError("page " + _position + " is not shown");
	}
	
	static void tapRow(ListView _list, int _row) {
		// The row view comes fresh from the adapter, so the list need not be laid out.
		_list.performItemClick(_list.getAdapter().getView(_row, null, _list), _row, _row);
		idle();
	}
	
	/** The row view at this position of a page's list of cards. */
	static View card(RecyclerView _list, int _row) {
		// A RecyclerView binds no holders until it is measured and laid out. A width of 1000 px
		// and an unbounded height give every row a holder.
		_list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		_list.layout(0, 0, 1000, _list.getMeasuredHeight());
		return _list.findViewHolderForAdapterPosition(_row).itemView;
	}
	
	/** Picks the item with this title in the popup menu shown last. */
	static void choose(String _title) {
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		for (int item = 0; item < menu.getMenu().size(); item++) {
			if (menu.getMenu().getItem(item).getTitle().toString().equals(_title)) {
				// Calls the listener directly, since the popup is never drawn.
				shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
				idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + _title);
	}
	
	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
	
	static void press(AlertDialog _dialog, int _which) {
		_dialog.getButton(_which).performClick();
		idle();
	}
	
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
	
	/** The activity that the given one started last, created and shown as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity _from, Class<T> _type) {
		Intent intent = shadowOf(_from).getNextStartedActivity();
		// getNextStartedActivity consumes the intent, so each start can be followed only once.
		if (intent == null || !intent.getComponent().getClassName().equals(_type.getName())) {
			throw new AssertionError("expected " + _type.getSimpleName() + " to start, got " + intent);
		}
		// Built with the started intent, so its extras reach onCreate.
		T next = Robolectric.buildActivity(_type, intent).setup().get();
		idle();
		return next;
	}
}
