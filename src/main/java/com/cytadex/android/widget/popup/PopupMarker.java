/*
 * Empty package-private class declaring no fields or methods.
 */
package com.cytadex.android.widget.popup;

class PopupMarker {
}
