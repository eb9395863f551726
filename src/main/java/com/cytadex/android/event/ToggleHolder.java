/*
 * Event payload carrying one checked state set at construction.
 */
package com.cytadex.android.event;

public class ToggleHolder {
    public boolean checked = false;

    public ToggleHolder(boolean checked) {
        this.checked = checked;
    }
}
