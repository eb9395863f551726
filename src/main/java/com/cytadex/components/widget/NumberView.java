/*
 * Wraps a numeric EditText between minus and plus images into one quantity picker inflated from a
 * layout. Clicks step the value within minValue and maxValue, and the text watcher repairs typed
 * input: empty or zero text falls back to minValue, and text above maxValue is cut down with a
 * toast. Every text change, including the ones the widget makes itself, reports getNumber() to the
 * registered NumChangeListener. Bounds come from XML attributes or setMaxValue, and initViews must
 * run before applyAttributes because the latter writes into the inflated EditText.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.R;

public class NumberView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private EditText numberEdit;
    private ImageView minusButton, addButton;
    private NumChangeListener numChangeListener;
    /**
     * Lower bound for the minus button and the fallback for empty or zero text; it stays 1 unless
     * an XML attribute overrides it.
     */
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;

    public NumberView(Context context) {
        super(context);
        // No attribute set is read here, so minValue 1 and maxValue Integer.MAX_VALUE stay in
        // force.
        initViews();
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberView);
        // The bounds are read before the initial value because the setText below triggers
        // afterTextChanged, which checks against them; an initial value of 50 with a max of 20
        // becomes 20 and shows a toast.
        minValue = a.getInteger(R.styleable.NumberView_number_minValue, minValue);
        maxValue = a.getInteger(R.styleable.NumberView_number_maxValue, maxValue);
        if (a.hasValue(R.styleable.NumberView_number_numValue)) {
            numberEdit.setText(a.getInteger(R.styleable.NumberView_number_numValue, minValue) + "");
        }
        a.recycle();
    }

    private void initViews() {
        // Passing true attaches the layout's children directly to this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.number_view, this, true);
        minusButton = (ImageView) findViewById(R.id.number_view_minus);
        addButton = (ImageView) findViewById(R.id.number_view_add);
        numberEdit = (EditText) findViewById(R.id.number_view_number);

        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        numberEdit.addTextChangedListener(this);
    }

    /**
     * Parses the current text; anything Integer.valueOf rejects, such as empty text or a value
     * past the int range, yields 1 rather than minValue.
     */
    public int getNumber() {
        int number = 1;
        try{
            number = Integer.valueOf(numberEdit.getText().toString());
        }catch(NumberFormatException e){
            number = 1;
        }


        return number;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs before afterTextChanged corrects the text, so the listener can see an
        // uncorrected value first and then the corrected one when setText re-enters the watcher.
        if(numChangeListener != null)numChangeListener.onNumChange(getNumber());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!numberEdit.getText().toString().equals("")) {
            long number;
            try {
                // The text is parsed as a long so that values above the int range still compare
                // against maxValue; text too long for a long counts as Long.MAX_VALUE and is
                // clamped as well.
                number = Long.parseLong(numberEdit.getText().toString());
            } catch (NumberFormatException e) {
                number = Long.MAX_VALUE;
            }
            // The equals check keeps setText from re-entering forever when minValue is 0, because
            // "0" is then left alone. With minValue 1, "0" or "00" becomes "1", and that setText
            // runs this method again with a non-zero value.
            if (number == 0 && !numberEdit.getText().toString().equals(minValue + "")) {
                numberEdit.setText(minValue + "");
            } else if (number > maxValue) {
                numberEdit.setText(maxValue + "");
                ToastUtils.showShort(getContext(),"数量超出范围～");
            }
        } else {
            // Empty text is replaced at once, so deleting all the digits shows minValue.
            numberEdit.setText(minValue + "");
        }
        // Keeps the cursor after the last digit once any rewrite above has happened.
        numberEdit.setSelection(numberEdit.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.number_view_add) {
            // At or past maxValue, only the toast is shown and the listener is not called.
            if (getNumber() >= maxValue) {
                ToastUtils.showShort(getContext(),"数量超出范围～");
                return;
            }
            setNumber(getNumber() + 1);
        } else if (view.getId() == R.id.number_view_minus) {
            // At or below minValue, the click does nothing, not even a listener call.
            if (getNumber() <= minValue) {
                return;
            }
            setNumber(getNumber() - 1);
        }
        // The listener already received the new value through onTextChanged during setNumber, so
        // this call reports it a second time.
        if(numChangeListener != null)numChangeListener.onNumChange(getNumber());

    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        // Only stores the bound; the current text isn't rechecked until the next edit or click.
        this.maxValue = maxValue;
    }

    public void setNumber(int number) {
        // This goes through setText, so the watcher clamps the value and notifies the listener;
        // setNumber(0), for example, ends up as minValue.
        numberEdit.setText(number + "");
    }

    public void setOnNumChangeListener(NumChangeListener listener) {
        this.numChangeListener = listener;
    }
}
