/*
 * Quantity picker like NumberView, but inflated from a shopping-cart layout, with clickable
 * RelativeLayouts around minus and plus and a ShopCarNumChangeListener. It reads the same
 * NumberView attributes for minValue, maxValue and the initial value. Its text watcher only
 * corrects text that starts with '0', so typed values above maxValue stay as typed, and the add
 * button is what pulls an out-of-range value back to maxValue. Every text change reports
 * getNumber() to the listener, and clicks report again after they change the value.
 */
package com.cytadex.components.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.R;

public class ShopCarNumberView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private EditText numberEdit;
    private RelativeLayout minusLayout, addLayout;
    private ShopCarNumChangeListener numChangeListener;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;

    public ShopCarNumberView(Context context) {
        super(context);
        initViews();
    }

    public ShopCarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public ShopCarNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopCarNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Reuses the NumberView styleable, so both widgets take the same XML attributes. An
        // initial value above maxValue is kept here, because this watcher only acts on a leading
        // '0'.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberView);
        minValue = a.getInteger(R.styleable.NumberView_number_minValue, minValue);
        maxValue = a.getInteger(R.styleable.NumberView_number_maxValue, maxValue);
        if (a.hasValue(R.styleable.NumberView_number_numValue)) {
            numberEdit.setText(a.getInteger(R.styleable.NumberView_number_numValue, minValue) + "");
        }
        a.recycle();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.shopcar_number_view, this, true);
        numberEdit = (EditText) findViewById(R.id.number_view_number);
        // Clicks land on these RelativeLayout containers, so onClick compares against their ids.
        minusLayout = (RelativeLayout) findViewById(R.id.number_view_minus_rl);
        addLayout = (RelativeLayout) findViewById(R.id.number_view_add_rl);
        minusLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        numberEdit.addTextChangedListener(this);
    }

    /**
     * Text that Integer.valueOf can't parse, such as empty text or "3000000000", gives 1; this
     * widget doesn't clamp such typed text, so the listener can then receive 1.
     */
    public int getNumber() {
        int number = 1;
        try {
            number = Integer.valueOf(numberEdit.getText().toString());
        } catch (NumberFormatException e) {
            number = 1;
        }
        return number;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change, including the rewrites made by afterTextChanged and setNumber.
        if (numChangeListener != null) numChangeListener.onNumChange(getNumber());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only text with a leading zero is corrected: "0" or "00" becomes minValue, while "05"
        // stays and only has its cursor moved. Typing 25 with a max of 20 is not checked here.
        if (s.length() > 0 && s.charAt(0) == '0') {
            if (!numberEdit.getText().toString().equals("")) {
                long number;
                try {
                    number = Long.parseLong(numberEdit.getText().toString());
                } catch (NumberFormatException e) {
                    // A leading-zero string too long for a long counts as Long.MAX_VALUE and is
                    // replaced by maxValue.
                    number = Long.MAX_VALUE;
                }
                // With minValue 0, the equals check leaves "0" alone so the re-entering setText
                // can't loop.
                if (number == 0 && !numberEdit.getText().toString().equals(minValue + "")) {
                    numberEdit.setText(minValue + "");
                } else if (number > maxValue) {
                    numberEdit.setText(maxValue + "");
                    ToastUtils.showShort(getContext(), "数量超出范围～");
                }
            } else {
                numberEdit.setText(minValue + "");
            }
            numberEdit.setSelection(numberEdit.getText().toString().length());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.number_view_add_rl) {
            // Unlike NumberView, reaching or passing maxValue rewrites the text to maxValue: with
            // a max of 10, a typed 15 becomes 10 on the click, with a toast and, through
            // onTextChanged, a listener call.
            if (getNumber() >= maxValue) {
                ToastUtils.showShort(getContext(), "数量超出范围～");
                setNumber(maxValue);
                return;
            }
            setNumber(getNumber() + 1);
        } else if (view.getId() == R.id.number_view_minus_rl) {
            // At or below minValue, the click changes nothing and skips the listener.
            if (getNumber() <= minValue) {
                return;
            }
            setNumber(getNumber() - 1);
        }
        // Second report of the same value, because onTextChanged already passed it on during
        // setNumber.
        if (numChangeListener != null) numChangeListener.onNumChange(getNumber());

    }

    public void setMaxValue(int maxValue) {
        // Stores the bound without touching the current text.
        this.maxValue = maxValue;
    }

    public void setNumber(int number) {
        // setText runs the watcher, so only leading-zero values such as 0 are moved up to
        // minValue.
        numberEdit.setText(number + "");
    }

    public void setOnNumChangeListener(ShopCarNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public void setNumber_view_add_rl(RelativeLayout addLayout) {
        // Only swaps the stored reference; the click listener from initViews stays on the inflated
        // layout, and the given layout gets none.
        this.addLayout = addLayout;
    }
}
