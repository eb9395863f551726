package com.cytadex.android.widget;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * The image that flies into the cart: an animator moves it through the property "mPointF".
 */
public class MoveImageView extends ImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
