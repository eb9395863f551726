/*
 * Event payload carrying one boolean flag set by its constructor.
 */
package com.cytadex.android.event;

public class FlagHolder {
    public boolean enabled = false;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
