/*
 * Event payload carrying one String, which the constructor accepts as given.
 */
package com.cytadex.android.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
