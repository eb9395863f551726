/*
 * An InputFilter that strips surrogate chars and other-symbol characters from typed or pasted
 * text.
 */
package com.cytadex.components.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and other symbols) from the input and keeps the rest.
 */
class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // Null tells the framework to keep the input unchanged; otherwise the kept text replaces
        // it, so 'a', a surrogate pair, 'b' gives "ab".
        return dropped ? kept.toString() : null;
    }
}
