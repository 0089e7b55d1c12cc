package com.my.quran.tagalog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses which texts the reading page shows: "arabic", "icdo" (Tagalog) and "english" in
 * prefs "f" hold "on" or "off".
 */
public class SettingsActivity extends AppCompatActivity {
	
	private CheckBox arabic_checkbox;
	private CheckBox icdo_checkbox;
	private CheckBox english_checkbox;
	
	private SharedPreferences f;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		arabic_checkbox = findViewById(R.id.arabic_checkbox);
		icdo_checkbox = findViewById(R.id.icdo_checkbox);
		english_checkbox = findViewById(R.id.english_checkbox);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(Color.parseColor("#426382"));
		_textSwitch(arabic_checkbox, "arabic");
		_textSwitch(icdo_checkbox, "icdo");
		_textSwitch(english_checkbox, "english");
	}
	
	/**
	 * Shows the stored state first, then writes "on" or "off" on every change.
	 */
	public void _textSwitch(final CheckBox _box, final String _key) {
		// Set before the listener is attached, so showing the stored state writes nothing back. An
		// unset key shows unchecked, and the reading page hides that text.
		_box.setChecked(f.getString(_key, "").equals("on"));
		_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				// commit writes before returning, so a reading page opened next sees the choice.
				f.edit().putString(_key, _param2 ? "on" : "off").commit();
			}
		});
	}
}
