package com.cytadex.components.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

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
        setFilters(new InputFilter[]{new EmojiFilter()});
    }
}
