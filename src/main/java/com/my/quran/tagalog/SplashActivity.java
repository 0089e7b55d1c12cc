package com.my.quran.tagalog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown by MainActivity while "splash" is empty. It marks itself as shown, so MainActivity
 * does not open it again until its onDestroy empties the flag, then closes after a short delay.
 */
public class SplashActivity extends AppCompatActivity {
	
	private SharedPreferences f;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.splash);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(Color.parseColor("#426382"));
		// Written at once, before the delay, so a home screen created meanwhile does not open the
		// splash again.
		f.edit().putString("splash", "shown").commit();
		// 1500 ms on the main looper; finish ends only this screen.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 1500);
	}
}
