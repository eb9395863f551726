/*
 * Shows a cancellable loading dialog with a frame animation above a message; touching outside does
 * not close it. The constructors only store the text, and onCreate inflates the layout, finds both
 * views, applies the message and starts the animation, which dismiss stops.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

public class LoadingDialog extends BaseDialog2 {

	/**
	 * 动画
	 */
	private AnimationDrawable animation;

	/**
	 * 动画图片
	 */
	private ImageView loadingImage;

	/**
	 * 提示文字
	 */
	private TextView loadingText;
	
	/**
	 * 提示内容
	 */
	private String message = "正在加载";

	public LoadingDialog(Context context) {
		super(context, R.style.UDuiDialog_Loading);
	}
	
	public LoadingDialog(Context context,String message) {
		this(context);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog, null);
		setContentView(contentView);
		setCancelable(true);
		setCanceledOnTouchOutside(false);

		loadingImage = (ImageView) findViewById(R.id.loadingImg);
		loadingImage.setBackgroundResource(R.drawable.loading_animation);
		loadingText = (TextView) findViewById(R.id.loading_dialog_text);
		// Applies the text stored by the constructor, or the default; it must follow the lookup
		// above, because setMessage writes to loadingText.
		setMessage(message);
		animation = (AnimationDrawable) loadingImage.getBackground();
		animation.start();
	}

	/**
	 * Call only after onCreate, since loadingText is assigned there and is null before it.
	 */
	public void setMessage(String message) {
		this.message = message;
		loadingText.setText(message);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// animation is still null if the dialog is dismissed before onCreate has run.
		if (animation != null && animation.isRunning()) {
			animation.stop();
		}
	}

}
