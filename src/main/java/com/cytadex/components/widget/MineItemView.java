/*
 * Builds a settings-style list row with an optional left icon, a title, optional right-hand text
 * with its own colour, an optional right icon, a new-message marker and a bottom divider. The
 * two-argument constructor inflates the row layout into this view, binds the children and sets
 * each one's content and visibility from XML attributes. The public setters then change those same
 * children at runtime.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.components.R;

public class MineItemView extends LinearLayout {

    private ImageView leftImage;
    private ImageView rightArrow;
    private TextView textInfo;
    private TextView versionInfo;
    /**
     * Holds the underline attribute as read at inflation; setShowUnderLine changes the divider's
     * visibility but does not update this field.
     */
    private boolean underlineVisible;

    private ImageView newMessageIcon;
    private View underlineView;

    public MineItemView(Context context) {
        super(context);
    }

    /**
     * Inflates the layout and binds the child views; the setters below rely on these bindings.
     */
    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the children are added under this LinearLayout and the returned
        // view is this view itself, which is why the background set next covers the whole row.
        View view = layoutInflater.inflate(R.layout.mineitem_view, this, true);
        leftImage = (ImageView) view.findViewById(R.id.left_img);
        rightArrow = (ImageView) view.findViewById(R.id.right_arrow);
        newMessageIcon = (ImageView) view.findViewById(R.id.new_message_icon);
        textInfo = (TextView) view.findViewById(R.id.text_info);
        underlineView = view.findViewById(R.id.item_underline);
        versionInfo = (TextView) view.findViewById(R.id.version_info);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_item_selector));  // item 的背景

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        Drawable imgSrc = typeArray.getDrawable(R.styleable.MineItemView_imgsrc); // 左侧图标
        Drawable imgRight = typeArray.getDrawable(R.styleable.MineItemView_imgright); // 右侧图标
        String textName = (String) typeArray.getText(R.styleable.MineItemView_text); // 设置的text
        // Defaults: divider shown, marker and right text hidden, and version text colour taken
        // from font_remark when the attribute is unset.
        underlineVisible = typeArray.getBoolean(R.styleable.MineItemView_underline, true);  // 分割线是否可见
        Boolean showIcon = typeArray.getBoolean(R.styleable.MineItemView_showIcon, false); //  右侧红点是否显示
        Boolean showRightText = typeArray.getBoolean(R.styleable.MineItemView_showRightText, false); // 右侧文字
        String rightVersionText = typeArray.getString(R.styleable.MineItemView_rightVersionText); // 右侧version文字
        int rightVersionTextColor = typeArray.getColor(R.styleable.MineItemView_rightVersionTextColor, getResources().getColor(R.color.font_remark)); // version文字颜色


        // Icons are made visible only when a drawable is supplied; otherwise they keep the
        // visibility the layout declares.
        if (null != imgSrc) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageDrawable(imgSrc);
        }
        if (null != imgRight) {
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setImageDrawable(imgRight);
        }
        // Right text appears only if showRightText is true; setting rightVersionText alone does
        // not make it visible.
        if (showRightText) {
            versionInfo.setVisibility(VISIBLE);
            versionInfo.setText(rightVersionText);
            versionInfo.setTextColor(rightVersionTextColor);
        } else {
            versionInfo.setVisibility(GONE);
        }
        rightArrow.setImageDrawable(imgRight);
        textInfo.setText(textName);

        if (underlineVisible) {
            underlineView.setVisibility(VISIBLE);
        } else {
            underlineView.setVisibility(GONE);
        }

        if (showIcon) {
            newMessageIcon.setVisibility(VISIBLE);
        } else {
            newMessageIcon.setVisibility(GONE);
        }

        // Every attribute is read before the TypedArray is returned to the system.
        typeArray.recycle();
    }

    /**
     * Always makes the right text visible, even if the XML flag hid it.
     */
    public void setVersionInfo(String versionInfo) {
        this.versionInfo.setVisibility(VISIBLE);
        this.versionInfo.setText(versionInfo);
    }

    /**
     * Returns the displayed right text as a plain string, dropping any styling.
     */
    public String getVersionInfo() {
        return this.versionInfo.getText().toString();
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources; it
     * also makes the right text visible.
     */
    public void setVersionInfoColor(int resId) {
        this.versionInfo.setVisibility(VISIBLE);
        this.versionInfo.setTextColor(getResources().getColor(resId));
    }

    /**
     * GONE removes the marker from layout, so the row reflows rather than leaving a gap.
     */
    public void setShowNewVersion(boolean isShow) {
        if (isShow == true)
            newMessageIcon.setVisibility(VISIBLE);
        else
            newMessageIcon.setVisibility(GONE);
    }

    public void setShowUnderLine(boolean isShow) {
        if (isShow == true)
            underlineView.setVisibility(VISIBLE);
        else
            underlineView.setVisibility(GONE);
    }

    /**
     * Replaces the title that was set from the text attribute.
     */
    public void setTextTitle(String text) {
        textInfo.setText(text);
    }

}
