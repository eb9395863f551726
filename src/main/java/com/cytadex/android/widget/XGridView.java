package com.cytadex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cytadex.components.widget.UDuiGridView;

/**
 * The same grid as UDuiGridView (as tall as all its rows, for grids inside a scrolling page),
 * under the name that these screens and layouts use.
 */
public class XGridView extends UDuiGridView {

    public XGridView(Context context) {
        super(context);
    }

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
