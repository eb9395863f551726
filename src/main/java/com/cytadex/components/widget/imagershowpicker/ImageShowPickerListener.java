package com.cytadex.components.widget.imagershowpicker;

import java.util.List;

/**
 * Taps on the picker's images, its add cell and its delete marks.
 */
public interface ImageShowPickerListener {
    void onImageClick(List<ImageShowPickerItem> images, int position, int maxNum);

    void onAddClick(int remaining);

    void onDelete(int position, int remaining);
}
