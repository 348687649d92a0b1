package com.garlanix.jzgoto.phone.activity.business.myself.mycar.crop;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where cropped pictures go on the external storage, and their writing as JPEG files.
 */
public class FileUtil {

	/**
	 * The path is read once, when the class loads.
	 */
	public static final String SDCARD_PAHT = Environment.getExternalStorageDirectory().getPath();

	/** Writes the picture as a JPEG of the given quality (0 to 100), making its folders. */
	public static void writeImage(Bitmap bitmap, String path, int quality) {
		File file = new File(path);
		// The result of mkdirs is ignored; it is false when the folders already exist.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
