package com.cytadex.components.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A price as "-¥12.50+5优券": an optional sign or word on the left (setPriceLeft), the ¥ unit
 * (setPriceUnit), the amount, and the vouchers that go with it (setPriceUDui, hidden when null).
 */
public class PriceView extends LinearLayout {

    private final TextView leftText;
    private final TextView unitText;
    private final TextView priceText;
    private final TextView uduiText;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = addText(context);
        unitText = addText(context);
        priceText = addText(context);
        uduiText = addText(context);
        leftText.setVisibility(GONE);
        unitText.setText("¥");
        uduiText.setVisibility(GONE);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setPrice(BigDecimal price) {
        priceText.setText(price == null ? "" : price.toPlainString());
    }

    public void setPrice(double price) {
        setPrice(BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public void setPrice(int price) {
        priceText.setText(String.valueOf(price));
    }

    /**
     * The vouchers paid beside the price, shown as "+N优券"; null or empty hides them.
     */
    public void setPriceUDui(String vouchers) {
        if (vouchers == null || vouchers.length() == 0) {
            uduiText.setVisibility(GONE);
        } else {
            uduiText.setText("+" + vouchers + "优券");
            uduiText.setVisibility(VISIBLE);
        }
    }

    public void setPriceLeft(String left) {
        leftText.setText(left);
        leftText.setVisibility(left == null ? GONE : VISIBLE);
    }

    public void setPriceUnit(boolean show) {
        unitText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPriceColor(int color) {
        leftText.setTextColor(color);
        unitText.setTextColor(color);
        priceText.setTextColor(color);
        uduiText.setTextColor(color);
    }

    public void setPriceTextBold(boolean bold) {
        priceText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Where the price sits inside the view, a Gravity value.
     */
    public void setType(int gravity) {
        setGravity(gravity | Gravity.CENTER_VERTICAL);
    }
}
