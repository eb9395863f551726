package com.cytadex.components.widget.imagershowpicker;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the picker's images into their cells; the screen chooses how.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);

    void displayImage(Context context, Integer resId, ImageView imageView);
}
