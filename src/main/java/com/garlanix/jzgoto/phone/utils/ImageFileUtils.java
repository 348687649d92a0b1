/*
 * Creates empty, timestamp-named image files in a "files" folder named after the app's package
 * under the external storage root. The extension is copied from the source file name when it ends
 * in jpg or png.
 */
package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 在外部存储的应用目录下创建图片文件
 */
public class ImageFileUtils {

    /**
     * Built once, when the class loads, from the external storage root. The %s is filled with the
     * package name later.
     */
    private static String storageDirPattern = Environment.getExternalStorageDirectory() + "/%s/files/";

    private static File getAppFilesDir(Context context) {
        return new File(String.format(storageDirPattern, context.getPackageName()));
    }

    public static File createImageFile(Context context, String sourcefile) {
        File dir = getAppFilesDir(context);
        if (!dir.exists()) {
            // The mkdirs result is ignored. If the folder cannot be made, the later createNewFile
            // fails and that failure is swallowed too.
            dir.mkdirs();
        }

        String suffix = "";
        // The check is case-insensitive on the name's ending. "a.JPG" gives ".jpg", while "a.jpeg"
        // or "a.gif" gives no extension. A null sourcefile throws NullPointerException.
        if (sourcefile.toLowerCase().endsWith("jpg")) {
            suffix = ".jpg";
        } else if (sourcefile.toLowerCase().endsWith("png")) {
            suffix = ".png";
        }
        // Two calls in the same millisecond with the same extension produce the same name. The
        // exists check then returns the existing file.
        String fileName = "image" + System.currentTimeMillis() + suffix;

        File tempfile = new File(dir, String.valueOf(fileName));
        if (!tempfile.exists()) {
            try {
                tempfile.createNewFile();
            } catch (IOException e) {
            }
        }
        // The returned File may not exist on disk, because an IOException from createNewFile is
        // silently dropped.
        return tempfile;
    }
}
