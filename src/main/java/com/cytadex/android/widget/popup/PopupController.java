/*
 * Applies popup settings to a PopupWindow. PopupParams.apply sets the content first and throws
 * when neither a view nor a layout id was given. It then sets size, touch and focus, optional
 * dimming of the host activity's window and an optional animation style. The chosen view is kept
 * in contentView, which the owning window reads for measuring.
 */
package com.cytadex.android.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {

    private Window window;
    private PopupWindow popupWindow;
    private int layoutResId;
    private View customView;
    private Context context;
    /**
     * Set by applyContent; package-private so CommonPupupWindow can measure it and report its
     * size.
     */
    View contentView;

    public PopupController(Context context, PopupWindow popupWindow){
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setLayoutResId(int resId){
        this.customView = null;
        this.layoutResId = resId;
        applyContent();
    }

    public void setCustomView(View customView){
        this.customView = customView;
        this.layoutResId = 0;
        applyContent();
    }

    /**
     * A non-zero layout id wins and is inflated with no parent, so the layout root's own layout_
     * attributes are not applied; otherwise the custom view is used as is.
     */
    private void applyContent(){
        if (layoutResId != 0){
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }else if (customView != null){
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    private void applySize(int width, int height){

        if (width != 0 && height != 0){
            popupWindow.setHeight(height);
            popupWindow.setWidth(width);
        }else{
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The context must be an Activity, since the cast is how the window is reached; 1.0 is fully
     * opaque and lower values make the activity window translucent behind the popup.
     */
    void setWindowAlpha(float alpha){
        window = ((Activity)context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private void applyAnimation(int animalStyle){
        popupWindow.setAnimationStyle(animalStyle);
    }

    /**
     * One flag controls both outside-touch handling and focus, and a transparent background
     * drawable is set alongside.
     */
    private void applyTouchable(boolean touchable){
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    static class PopupParams{
        public Context context;
        public int layoutResId;
        public View customView;
        public int width, height;
        public boolean alphaEnabled;
        public float alpha;
        // 流转焦点
        public boolean focusable = true;
        public boolean animationEnabled;
        public int animationStyle;

        public PopupParams(Context context){
            this.context = context;
        }

        /**
         * Content must come first; missing content throws before any size, alpha or animation
         * change is made.
         */
        public void apply(PopupController popupView){
            if (customView != null)
                popupView.setCustomView(customView);
            else if (layoutResId != 0)
                popupView.setLayoutResId(layoutResId);
            else
                throw new IllegalArgumentException("PopupView's contentView cannot be null");

            popupView.applySize(width, height);

            popupView.applyTouchable(focusable);

            if (alphaEnabled){
                popupView.setWindowAlpha(alpha);
            }
            if (animationEnabled){
                popupView.applyAnimation(animationStyle);
            }
        }

    }

}
