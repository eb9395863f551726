/*
 * Builds a PopupWindow through a fluent Builder. The Builder collects settings in
 * PopupController.PopupParams. build() then creates the window and its controller, applies those
 * settings, and measures the content once. The reported width and height come from that
 * measurement, not from setSize. Dismissing restores the activity window's alpha when dimming was
 * requested.
 */
package com.cytadex.android.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPupupWindow extends PopupWindow {

    final PopupController controller;

    private boolean alphaEnabled;

    /**
     * Returns the content view's measured width, which build() fills by measuring with UNSPECIFIED
     * specs; before that measure it is 0.
     */
    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    private CommonPupupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (alphaEnabled) {
            controller.setWindowAlpha(1.0f);
        }
    }

    public static class Builder {
        private final PopupController.PopupParams params;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        /**
         * Content is either a layout id or a view, and each setter clears the other so apply()
         * sees exactly one.
         */
        public Builder setContentViewId(int resId) {
            params.customView = null;
            params.layoutResId = resId;
            return this;
        }

        public Builder setContentView(View customView) {
            params.customView = customView;
            params.layoutResId = 0;
            return this;
        }

        private OnContentAttachListener anchorListener;

        public Builder setContentAttachListener(OnContentAttachListener l) {
            anchorListener = l;
            return this;
        }

        /**
         * Both values must be non-zero to take effect; a zero in either, e.g. setSize(300, 0),
         * makes the popup wrap its content in both directions.
         */
        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setAlpha(float alpha) {
            params.alphaEnabled = true;
            params.alpha = alpha;
            return this;
        }

        public Builder setFocusable(boolean enable) {
            params.focusable = enable;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            params.animationEnabled = true;
            params.animationStyle = style;
            return this;
        }

        public CommonPupupWindow build() {
            CommonPupupWindow window = new CommonPupupWindow(params.context);
            params.apply(window.controller);
            window.alphaEnabled = params.alphaEnabled;

            // The listener fires only for layout-id content and receives the freshly inflated
            // view; a view given through setContentView never triggers it.
            if (anchorListener!=null && params.layoutResId!=0) {
                anchorListener.onContentAttach(window.controller.contentView, params.layoutResId);
            }

            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            window.controller.contentView.measure(widthSpec, heightSpec) ;
            return window;
        }

    }

    public interface OnContentAttachListener {
        public void onContentAttach(View contentView, int layoutResId);
    }

}
