package com.garlanix.jzgoto.phone.tools;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Picture helpers: the file path behind a picked image, decoding and compressing it, and a
 * screenshot of the screen.
 */
public class ImgUtils {

	public static String getImagePath(Activity activity, Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file URI already holds the path, so no query is made.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = {MediaStore.Images.Media.DATA};
		// Other URIs are read from the media store's DATA column; a provider without that column
		// throws from getColumnIndexOrThrow, and a query with no row gives null.
		Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	public static Bitmap toBitmap(String path) {
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	/** The picture file as JPEG bytes, at 80% quality; null when it can't be read. */
	public static byte[] getAndCompressBitmapToByte(String path) {
		Bitmap bitmap = toBitmap(path);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	/** Draws the activity's window into a PNG in its cache folder and returns the file's path. */
	public static String GetandSaveScreenshotImage(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Before layout the view is 0 by 0, which createBitmap rejects, so the bitmap is at least
		// 1 pixel each way.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		// The name is fixed, so each call overwrites the last screenshot.
		File file = new File(activity.getCacheDir(), "screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			return null;
		}
		return file.getAbsolutePath();
	}
}
