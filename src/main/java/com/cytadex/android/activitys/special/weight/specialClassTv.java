/*
 * Compound view used as one class label. It inflates a layout holding a text label and an
 * underline view. setCheck switches between the checked look, which uses the primary color with a
 * visible line, and the normal look, which uses the font color with a hidden line.
 */
package com.cytadex.android.activitys.special.weight;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.android.R;

public class specialClassTv extends RelativeLayout {

    private View line;
    private TextView label;

    public specialClassTv(Context context) {
        super(context);
        initView(context);
    }

    public specialClassTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public specialClassTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public specialClassTv(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor runs this. It inflates into this view itself, so label and line are found
     * among its own children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.special_class_text_view, this, true);
        label = (TextView) findViewById(R.id.spectial_classtv);
        line = findViewById(R.id.spectial_classline);
    }

    public void setCheck(boolean checked) {
        label.setTextColor(checked ? ContextCompat.getColor(getContext(), R.color.primary) : ContextCompat.getColor(getContext(), R.color.font));
        // INVISIBLE rather than GONE keeps the line's space, so the label does not shift when the
        // check changes.
        line.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
