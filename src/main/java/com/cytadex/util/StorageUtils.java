package com.cytadex.util;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageUtils {

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder that downloaded files (the app update) go to; it is made when missing.
     */
    public static String getDownloadDir() throws FileNotFoundException {
        if (!hasSdCard()) {
            throw new FileNotFoundException("no external storage");
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new FileNotFoundException(dir.getPath());
        }
        return dir.getPath();
    }
}
