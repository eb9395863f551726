package com.cytadex.components.widget.imagershowpicker;

/**
 * An image the picker shows: its path or URL.
 */
public interface ImageShowPickerItem {
    String getImageShowPickerUrl();
}
