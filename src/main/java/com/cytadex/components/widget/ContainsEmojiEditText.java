/*
 * Both constructors install an EmojiFilter. The context-only one sets it as the sole filter. The
 * one with attributes appends it after any filters the attributes set, such as a maximum length.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * An EditText that does not take emoji: typed or pasted emoji are dropped.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        setFilters(new InputFilter[]{new EmojiFilter()});
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] current = getFilters();
        // Copies the filters into an array one longer, so the filters set from the layout stay in
        // place and the emoji filter goes last.
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = new EmojiFilter();
        setFilters(filters);
    }
}
