/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. The view registers itself as its own focus listener and
 * text watcher; both switch the icon on or off through setClearIconVisible. onTouchEvent checks
 * where an ACTION_UP lands. The class also offers a horizontal shake animation.
 */
package com.cytadex.android.views.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.cytadex.android.R;

/**
 * 带有删除按钮的输入框
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Context context;
    /**
     * 删除图标
     */
    private Drawable clearDrawable;
    /**
     * 是否有焦点, 决定删除图标是否显示
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle attribute so the view keeps normal EditText styling
        // when built from XML.
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 of getCompoundDrawables is the right slot (left, top, right, bottom). A right
        // drawable set in XML is kept. The default icon needs explicit bounds because
        // setCompoundDrawables draws with the bounds it is given.
        clearDrawable = getCompoundDrawables()[2];
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_delete_normal);
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden. Because the view is its own focus listener, a caller that sets another
        // OnFocusChangeListener replaces this one and stops focus-based toggling.
        setClearIconVisible(false);
        //设置焦点变化的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 点击删除图标时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap counts only while the icon is showing. Its X must lie between width -
            // totalPaddingRight and width - paddingRight; for example, width 500, paddingRight 20
            // and totalPaddingRight 80 give 420 < x < 480. The event still goes to super, so
            // normal cursor handling runs.
            if (getCompoundDrawables()[2] != null) {
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so that onTextChanged shows the icon only while this field is focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置控件上的图标是否显示
     */
    protected void setClearIconVisible(boolean visible) {
        // Replaces only the right slot and keeps the left, top and bottom drawables.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void setShakeAnimation() {
        this.startAnimation(createShakeAnimation(5));
    }

    /**
     * create shake animation
     * @param counts shake how many times
     * @return return TranslateAnimation
     */
    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator(counts) swings the 10-pixel horizontal shift back and forth around the
        // start position, counts times within 1000 ms; setShakeAnimation uses 5.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
