/*
 * Menu bar entry that stacks a normal and a selected icon from R.layout.menu_bar_item and shows
 * exactly one of them at a time. Icons and colors come from the MenuBar styleable attributes. The
 * two- and three-argument constructors parse these before inflating, so the drawables are ready
 * when initView applies them. The icons can later be replaced by network images, with the
 * attribute icons used as placeholders.
 */
package com.cytadex.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;

/**
 * Menu bar item
 */
public class MenuBarItem extends LinearLayout {

	private String title;// menu title
	private int normalColor;// normal text color
	private int selectedColor;// selected text color
	private Drawable normalIcon;// normal icon
	private Drawable selectedIcon;// selected icon
	private ImageView selectedIconView;// menu bar item selected view
	private ImageView normalIconView;// menu bar item normal view
	private Context context;

	/**
	 * Takes no attributes, so both icons stay null and the inflated image views keep whatever the
	 * layout gives them.
	 */
	public MenuBarItem(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MenuBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Must run before initView, which reads normalIcon and selectedIcon.
		parseAttributes(attrs);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MenuBarItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		parseAttributes(attrs);
		initView();
	}

	// create view
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.menu_bar_item, this, true);
		
		selectedIconView = (ImageView) findViewById(R.id.menu_bar_text);
		normalIconView=(ImageView) findViewById(R.id.menu_bar_text2);
		if (normalIcon != null)
			
			normalIconView.setImageDrawable(normalIcon);
			
		if (selectedIcon != null)
			selectedIconView.setImageDrawable(selectedIcon);
	}

	// 切换选中/未选中图标的显示
	public void setSelectItem(boolean isSelected) {
		if (isSelected) {
			selectedIconView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the hidden icon still keeps its place in the layout
			// when the item is toggled.
			normalIconView.setVisibility(View.INVISIBLE);
		} else {
			selectedIconView.setVisibility(View.INVISIBLE);
			normalIconView.setVisibility(View.VISIBLE);
		}
	}

	// 更改网络图片
	public void setImageViewUrlLoad(String normalIconPath,
			String selectedIconPath) {
		Glide.with(context).load(selectedIconPath)
				.dontAnimate()
				.placeholder(selectedIcon)
				.error(selectedIcon)
				.into(selectedIconView);
		
		Glide.with(context).load(normalIconPath)
		.dontAnimate()
		.placeholder(normalIcon)
		.error(normalIcon)
		.into(normalIconView);

	}

	// get parament
	public void parseAttributes(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MenuBar);
		if (ta.hasValue(R.styleable.MenuBar_menuText)) {
			title = ta.getString(R.styleable.MenuBar_menuText);
		}
		// Both colors fall back to black when the attribute is missing.
		normalColor = ta.getColor(R.styleable.MenuBar_menuColor, ContextCompat.getColor(getContext(), android.R.color.black));
		selectedColor = ta.getColor(R.styleable.MenuBar_menuColorSelect, ContextCompat.getColor(getContext(), android.R.color.black));
		if (ta.hasValue(R.styleable.MenuBar_menuIcon)) {
			normalIcon = ta.getDrawable(R.styleable.MenuBar_menuIcon);
			normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(),
					normalIcon.getMinimumHeight());
		}
		if (ta.hasValue(R.styleable.MenuBar_menuIconSelect)) {
			selectedIcon = ta.getDrawable(R.styleable.MenuBar_menuIconSelect);
			selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(),
					selectedIcon.getMinimumHeight());
		}
		// Releases the TypedArray; nothing may be read from it after this.
		ta.recycle();
	}
}
