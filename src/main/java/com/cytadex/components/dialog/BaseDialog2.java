/*
 * Centered dialog that is 80% of the display wide and tints the status bar, plus a builder that
 * assembles its content in code. The builder creates the dialog at once and gives it a vertical
 * root: a padded message area above a horizontal button row. Each add call appends a view to one
 * of those two areas, and create returns that same instance. Sizing happens in onCreate, so it
 * applies when the dialog is first created for showing, not while the builder runs.
 */
package com.cytadex.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.components.R;

public class BaseDialog2 extends Dialog {

    /**
     * Uses the library's default dialog theme.
     */
    public BaseDialog2(Context context) {
        super(context, R.style.UDuiDialog);
    }

    public BaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window attributes it changes already exist.
        setStatusBarColor2(R.color.status_bar_color);
        applyWindowLayout();
    }

    /**
     * Does nothing below API 21, where Window.setStatusBarColor is not available.
     */
    protected void setStatusBarColor2(@ColorRes int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), statusBarColor));
        }
    }

    protected void applyWindowLayout() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // From API 13 the size comes from a Point; older versions fall back to the display's width
        // getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            // Width is the display width minus 20%, truncated to int; a 1080 px display gives 1080
            // - 216 = 864 px.
            lp.width = size.x - (int) (size.x * 0.2);
        } else {
            lp.width = display.getWidth() - (int) (display.getWidth() * 0.2);
        }
        getWindow().setGravity(Gravity.CENTER);
        // Writing the attributes back is what makes the new width take effect.
        getWindow().setAttributes(lp);
    }

    /**
     * Builder that wraps a single dialog for its whole life. Every call changes that instance, so
     * repeated create calls return the same dialog.
     */
    public static class Builder {
        private Context context;

        /**
         * Package-visible so DismissClickListener can close it.
         */
        BaseDialog2 dialog;

        private LinearLayout rootLayout;
        private LinearLayout messageLayout;
        private LinearLayout buttonLayout;

        public Builder(Context context) {
            this.context = context;

            dialog = new BaseDialog2(context);

            rootLayout = new LinearLayout(context);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setBackgroundResource(android.R.color.white);
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            messageLayout = new LinearLayout(context);
            messageLayout.setOrientation(LinearLayout.VERTICAL);
            messageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The padding is in raw pixels, not density-independent units.
            messageLayout.setPadding(20, 20, 20, 20);

            buttonLayout = new LinearLayout(context);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonLayout.setBackgroundResource(R.color.dialog_bottom_view_background);

            // Messages sit above buttons because the two containers are added in this order.
            rootLayout.addView(messageLayout);
            rootLayout.addView(buttonLayout);

            // The content is set here, so views added later land in containers already attached to
            // the dialog.
            dialog.setContentView(rootLayout);
        }

        public Builder addMessage(String message) {
            // The message style is applied through a themed context wrapper, because a view reads
            // its style when it is constructed.
            TextView messageTextView = new TextView(new ContextThemeWrapper(context, R.style.UDuiDialog_MessageView));
            messageTextView.setText(message);
            return addView(messageTextView);
        }

        /**
         * The three addView overloads all append to the message area in call order.
         */
        public Builder addView(TextView view) {
            messageLayout.addView(view);
            return this;
        }

        public Builder addView(EditText view) {
            messageLayout.addView(view);
            return this;
        }

        public Builder addView(LinearLayout view) {
            messageLayout.addView(view);
            return this;
        }

        /**
         * Unlike the positive and negative buttons, this one gets no weight and only a 1 px top
         * margin.
         */
        public Builder addButton(String title, View.OnClickListener listener) {
            Button button = new Button(new ContextThemeWrapper(context, R.style.UDuiButton));
            button.setBackgroundResource(R.drawable.button_minor_stroke_selector);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 1;
            button.setLayoutParams(lp);
            button.setText(title);
            button.setOnClickListener(listener);
            buttonLayout.addView(button);
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            // The label is 确定 (OK).
            return addPositiveButton("确定", listener);
        }

        public Builder addPositiveButton(String title, View.OnClickListener listener) {
            Button button = new Button(new ContextThemeWrapper(context, R.style.UDuiButton));
            button.setBackgroundResource(R.drawable.button_minor_stroke_selector);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets paired buttons share the row equally, and the 1–2 px margins leave
            // gaps through which the row's background shows as thin dividers.
            lp.weight = 1;
            lp.topMargin = 2;
            lp.leftMargin = 1;
            button.setBackgroundResource(android.R.color.white);
            button.setLayoutParams(lp);
            button.setText(title);
            button.setOnClickListener(listener);
            buttonLayout.addView(button);
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {
            // The label is 取消 (Cancel).
            return addNegativeButton("取消", listener);
        }

        public Builder addNegativeButton(String title, View.OnClickListener listener) {
            Button button = new Button(new ContextThemeWrapper(context, R.style.UDuiButton));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.topMargin = 2;
            lp.rightMargin = 1;
            button.setBackgroundResource(android.R.color.white);
            button.setText(title);
            // With no listener given, the button just dismisses the builder's dialog.
            button.setOnClickListener(listener == null ? new DismissClickListener(this) : listener);
            // A left margin is added only when a button already precedes this one, so a leading
            // negative button sits flush with the left edge.
            if (buttonLayout.getChildCount() > 0) {
                lp.leftMargin = 1;
            }
            button.setLayoutParams(lp);

            buttonLayout.addView(button);
            return this;
        }

        /**
         * Returns the instance built in the constructor, which is not yet shown or sized.
         */
        public BaseDialog2 create() {
            return dialog;
        }
    }
}
