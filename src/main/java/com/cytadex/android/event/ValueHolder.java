/*
 * Event payload carrying one int value set at construction.
 */
package com.cytadex.android.event;

public class ValueHolder {

    public int value = 0;

    public ValueHolder(int value) {
        this.value = value;
    }
}
