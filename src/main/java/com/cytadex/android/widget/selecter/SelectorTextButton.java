/*
 * A text label with up and down arrow images that toggles between STATE_DEFAULT and
 * STATE_SELECTED. Each toggle swaps which arrow is highlighted and notifies an OnSelectorListener.
 * The view listens to its own clicks, and toggle() makes the same change from code. The label text
 * comes from the SelectorTextButton styleable attributes. reset() returns to the default state
 * with both arrows plain.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;

public class SelectorTextButton extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.selector_text_button_text)
    TextView selectorTextButtonText;
    @BindView(R.id.selector_text_button_up)
    ImageView selectorTextButtonUp;
    @BindView(R.id.selector_text_button_down)
    ImageView selectorTextButtonDown;

    private Unbinder unbinder;
    private OnSelectorListener listener;

    /**
     * Clicks and toggle() move only between DEFAULT and SELECTED; STATE_NONE can be set only
     * through setState and is never left by a click.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_SELECTED = 2;


    /**
     * No attributes are read here, so the label keeps the text from the inflated layout.
     */
    public SelectorTextButton(Context context) {
        super(context);
        init();
    }

    public SelectorTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        applyAttributes(attrs);
    }

    public SelectorTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectorTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        applyAttributes(attrs);
    }

    /**
     * The initializer runs before each constructor body, so every instance starts in
     * STATE_DEFAULT.
     */
    private int state = STATE_DEFAULT;

    /**
     * This changes only the value and leaves the arrow icons as they are. With STATE_NONE, clicks
     * and toggle() still notify the listener but change nothing.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Removes both arrows from the layout (GONE frees their space). No method here shows them
     * again.
     */
    public void setImgSelectVisible() {
        selectorTextButtonUp.setVisibility(GONE);
        selectorTextButtonDown.setVisibility(GONE);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.selector_text_button, this, true);
        unbinder = ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void unbind() {
        if (unbinder != null) unbinder.unbind();
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorTextButton);
        // If the text attribute is not set, getString returns null and the text is set to null.
        selectorTextButtonText.setText(typedArray.getString(R.styleable.SelectorTextButton_text));
        // The TypedArray is recycled after its one read, as obtainStyledAttributes requires.
        typedArray.recycle();
    }

    /**
     * Expects a colour resource id, resolved through getResources().getColor, not an ARGB value.
     */
    public void setSelectorTextButtonTextColor(int id) {
        selectorTextButtonText.setTextColor(getResources().getColor(id));
    }

    @Override
    public void onClick(View v) {

        // SELECTED goes to DEFAULT with the up arrow highlighted. DEFAULT goes to SELECTED with
        // the down arrow highlighted. After reset(), DEFAULT instead shows both arrows plain.
        if (state == STATE_SELECTED) {
            state = STATE_DEFAULT;
            selectorTextButtonUp.setImageResource(R.mipmap.icon_arrow_sm_up_select);
            selectorTextButtonDown.setImageResource(R.mipmap.icon_arrow_sm_down_normal);
        } else if (state == STATE_DEFAULT) {
            state = STATE_SELECTED;
            selectorTextButtonUp.setImageResource(R.mipmap.icon_arrow_sm_up_normal);
            selectorTextButtonDown.setImageResource(R.mipmap.icon_arrow_sm_down_select);
        }
        if (listener != null) {
            // The listener gets the view passed to onClick, which is this button because init
            // registers it as its own click listener.
            listener.onSelected(v);
        }

    }

    /**
     * 状态切换
     */
    public void toggle() {
        // Makes the same transitions and sets the same icons as onClick, but passes this view to
        // the listener.
        if (state == STATE_DEFAULT) {
            state = STATE_SELECTED;
            selectorTextButtonUp.setImageResource(R.mipmap.icon_arrow_sm_up_normal);
            selectorTextButtonDown.setImageResource(R.mipmap.icon_arrow_sm_down_select);
        } else if (state == STATE_SELECTED) {
            state = STATE_DEFAULT;
            selectorTextButtonUp.setImageResource(R.mipmap.icon_arrow_sm_up_select);
            selectorTextButtonDown.setImageResource(R.mipmap.icon_arrow_sm_down_normal);
        }
        if (listener != null) {
            listener.onSelected(this);
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Does not notify the listener.
     */
    public void reset() {
        state = STATE_DEFAULT;
        selectorTextButtonUp.setImageResource(R.mipmap.icon_arrow_sm_up_normal);
        selectorTextButtonDown.setImageResource(R.mipmap.icon_arrow_sm_down_normal);
    }

    public void setOnSelectorListener(OnSelectorListener listener) {
        this.listener = listener;
    }

    public interface OnSelectorListener {
        void onSelected(View v);
    }
}
