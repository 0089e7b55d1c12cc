package com.my.quran.tagalog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * The whole file as UTF-8 text, or "" when it is missing or cannot be read.
	 */
	public static String readFile(String _path) {
		File file = new File(_path);
		if (!file.isFile()) {
			return "";
		}
		try (DataInputStream is = new DataInputStream(new FileInputStream(file))) {
			// The buffer is sized from the length seen now. If the file ends sooner, readFully
			// throws, and the catch turns that into "". An empty file gives "".
			byte[] buffer = new byte[(int) file.length()];
			is.readFully(buffer);
			return new String(buffer, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
	
	/**
	 * Replaces the file with the text, making the folders it needs first.
	 */
	public static void writeFile(String _path, String _str) {
		File file = new File(_path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		// false truncates the old content. A failed write is only printed, so the caller gets no
		// sign of it.
		try (FileOutputStream os = new FileOutputStream(file, false)) {
			os.write(_str.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * The file path of a file Uri, of an external storage document, or the path a content Uri's
	 * provider gives in its data column; "" when there is none.
	 */
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		String path = null;
		if ("file".equalsIgnoreCase(_uri.getScheme())) {
			path = _uri.getPath();
		}
		if ("com.android.externalstorage.documents".equals(_uri.getAuthority())) {
			// A document id "primary:<path>" names <path> on the shared external storage.
			final String[] split = DocumentsContract.getDocumentId(_uri).split(":", 2);
			// Only the primary volume maps to a path. An id for another volume, or an id with no
			// colon, leaves path as it was.
			if ("primary".equalsIgnoreCase(split[0]) && split.length == 2) {
				path = getExternalStorageDir().concat("/".concat(split[1]));
			}
		}
		else if ("content".equalsIgnoreCase(_uri.getScheme())) {
			// Asks the provider for its data column. A null cursor or no first row leaves path
			// null, so the result is "".
			Cursor cursor = _context.getContentResolver().query(_uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				cursor.close();
			}
		}
		return path == null ? "" : path;
	}
}
