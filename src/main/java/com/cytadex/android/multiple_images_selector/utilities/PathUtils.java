/*
 * Returns the last "/"-separated segment of a path, or "" for null or empty input.
 */
package com.cytadex.android.multiple_images_selector.utilities;

/**
 * Common methods

 */

public class PathUtils {

    public static String getFileName(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }

        // split drops trailing empty strings, so "/a/b/" gives "b", and "/" gives an empty array
        // and therefore "".
        String pieces[] = path.split("/");
        if (pieces.length > 0) {
            return pieces[pieces.length - 1];
        }
        return "";
    }
}
