/*
 * Puts the "error" extra into an alert dialog that the user cannot dismiss. The dialog's single
 * button finishes the activity, so that button is the only way off the crash screen.
 */
package com.my.quran.tagalog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crash screen: SketchApplication's handler opens it with the stack trace in the "error" extra.
 */
public class DebugActivity extends AppCompatActivity {
	
	private AlertDialog.Builder dialog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		dialog = new AlertDialog.Builder(this);
		dialog.setTitle("An error occurred");
		dialog.setMessage(getIntent().getStringExtra("error"));
		// Without this line, back or an outside tap could close the dialog and leave an empty
		// activity open behind it.
		dialog.setCancelable(false);
		dialog.setPositiveButton("End Application", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		dialog.create().show();
	}
}
