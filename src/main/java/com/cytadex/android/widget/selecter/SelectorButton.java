/*
 * A LinearLayout base class that inflates a text label and an arrow image into itself and binds
 * them with ButterKnife. Subclasses read selectorButtonText directly. setSelected plays an open or
 * close animation on the arrow and copies the flag onto the label. unbind releases the bindings.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.util.LogUtils;

public class SelectorButton extends LinearLayout {

    @BindView(R.id.selector_button_text)
    TextView selectorButtonText;
    @BindView(R.id.selector_button_arrow)
    ImageView selectorButtonArrow;

    private Unbinder unbinder;

    public SelectorButton(Context context) {
        super(context);
        init();
    }

    public SelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * This is private and runs in every constructor, so the child views are bound before any
     * subclass constructor body runs.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.selector_button, this, true);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * After unbinding, the bound view fields are cleared, so the text and arrow setters must not
     * be called again.
     */
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setSelectorText(String text) {
        selectorButtonText.setText(text);
    }

    public void setTextColor(int color) {
        selectorButtonText.setTextColor(color);
    }

    /**
     * Each call starts a new animation on the arrow, whether or not the state has changed.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            LogUtils.debug("han11111","打开");
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_arrow_open);
            selectorButtonArrow.startAnimation(animation);
            selectorButtonArrow.setImageResource(R.mipmap.icon_arrow_close);
            animation.setAnimationListener(new SelectorButtonOpenAnimationListener(this));
        } else {
            LogUtils.debug("han11111","关闭");
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_arrow_close);
            selectorButtonArrow.startAnimation(animation);
            selectorButtonArrow.setImageResource(R.mipmap.icon_arrow_close);
            animation.setAnimationListener(new SelectorButtonCloseAnimationListener(this));
        }

        // Only the label gets the selected flag. super.setSelected is not called, so this layout's
        // own isSelected() keeps its value.
        selectorButtonText.setSelected(selected);
    }
}
