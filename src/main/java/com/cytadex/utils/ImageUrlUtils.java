package com.cytadex.utils;

import android.text.TextUtils;

import com.cytadex.util.ApiUrls;

/**
 * Image URLs as the image server takes them: a path the server gave becomes a full URL on the
 * static host, and a size suffix "@{w}w_{h}h_90q" asks for the image scaled to that box.
 */
public class ImageUrlUtils {

    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiUrls.STATIC_HOST + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String getSizedUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return getImageUrl(url) + "@" + width + "w_" + height + "h_90q";
    }
}
