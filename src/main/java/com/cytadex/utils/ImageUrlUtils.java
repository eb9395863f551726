package com.cytadex.utils;

/**
 * Image URLs of the image server, which scales a picture to the size given in its suffix.
 */
public class ImageUrlUtils {

    /** The URL of the picture scaled to width x height, quality 90 (as common/ImageSizeSuffix). */
    public static String withSize(String url, int width, int height) {
        return url + "@" + width + "w_" + height + "h_90q";
    }
}
