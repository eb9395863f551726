/*
 * Event payload carrying one int index; the constructor always overwrites the -1 default.
 */
package com.cytadex.android.event;

public class IndexHolder {
    public int index = -1;
    public IndexHolder(int index) {
        this.index = index;
    }
}
