package com.my.quran.tagalog;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Both ends are included: min 0 and max 5 give 0 to 5.
	 */
	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// _max must not be below _min; nextInt needs a bound of at least 1.
		return random.nextInt(_max - _min + 1) + _min;
	}
}
