/*
 * A bottom-anchored, full-width dialog that explains a product's tags. onCreate inflates the
 * layout, binds views through ButterKnife, sizes and places the window, then calls
 * updateExplainItems. That method shows each row of explainList whose tag matches the tag of a
 * visible TextView in tagLayout, and fills the number into the row tagged "限购". Both the close
 * image and the confirm text dismiss the dialog. The owner calls unbindViews to release the bound
 * views.
 */
package com.cytadex.android.views.mall.wieght;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品规则说明对话框
 */
public class ProductExplainDialog extends BaseDialog2 implements
		DialogInterface.OnDismissListener, View.OnClickListener {

	private Context context;
	@BindView(R.id.explain_product_ikonw)
	TextView textViewIkown;//知道了
	@BindView(R.id.img_close)
	ImageView imgViewClose; // 关闭按钮
	@BindView(R.id.explain_item_rl)
	LinearLayout explainList; // 说明列表
	private Unbinder unbinder;
	/**
	 * Optional source of tag views. It is null with the one-argument constructor, and then no row
	 * is revealed. Its own tag holds the text placed in the last child of the "限购" row.
	 */
	private RelativeLayout tagLayout;

	public ProductExplainDialog(Context context, RelativeLayout tagLayout) {
		super(context);
		this.context = context;
		this.tagLayout = tagLayout;
	}

	public ProductExplainDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rootLinearLayout = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.product_explain_dialog, null);
		this.setContentView(rootLinearLayout);
		unbinder = ButterKnife.bind(this);
		Window window = getWindow();
    	// Applied after setContentView so the window spans the full screen width and is only as
    	// tall as its content.
    	getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置window属性
		WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
		// Must run after ButterKnife.bind, because it reads the bound explainList.
		updateExplainItems(rootLinearLayout);
		setOnDismissListener(this);
		
		textViewIkown.setOnClickListener(this);
		imgViewClose.setOnClickListener(this);
	}
	
	/**
	 * 刷新
	 * @param root 根布局
	 */
	private void updateExplainItems(View root) {
		// Without a tagLayout, rows keep whatever visibility the layout gives them.
		if (tagLayout == null) {
			return;
		}
		for (int i = 0; i < explainList.getChildCount(); i++) {
			LinearLayout itemLayout = (LinearLayout) explainList.getChildAt(i);
			// Stops one short of the end, so tagLayout's last child is never compared. Every
			// earlier child is cast to TextView.
			for (int k = 0; k < tagLayout.getChildCount()-1; k++) {
				TextView textView = (TextView) tagLayout.getChildAt(k);
				if (textView.getVisibility()==View.VISIBLE
						&&textView.getTag().toString().equals(itemLayout.getTag().toString())) {
					itemLayout.setVisibility(View.VISIBLE);
					if(textView.getTag().toString().equals("限购")) {
						for (int j = 0; j < itemLayout.getChildCount(); j++) {
							TextView child = (TextView) itemLayout.getChildAt(j);
							// For the last child, the text is first replaced by tagLayout's tag,
							// and then the "x" substitution below runs on that new text too.
							if(j == itemLayout.getChildCount()-1) {
								child.setText((String) tagLayout.getTag());
							}
							// Replaces every "x" character with the first digit run of the tag
							// text. Example: tag text "Limit 3" gives "3", so "x per user" becomes
							// "3 per user".
							child.setText(child.getText().toString().replace("x", extractNumber(textView.getText().toString())));
						}
					}
				}
			}
		}
	}
	 
	//获取字符串里的数字
	public String extractNumber(String str){
	  // Returns only the first run of digits, such as "12" from "ab12c34", or "" when there are
	  // none.
	  String regEx ="\\d+";   
	  Pattern p = Pattern.compile(regEx);
	  Matcher m = p.matcher(str);
	  if(m.find()) {
		  return m.group(0);
	  }
	  return "";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close: {
			dismiss();
			break;
		}
		case R.id.explain_product_ikonw: {
			dismiss();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dismiss();
	}

	/**
	 * The null check covers a call made before onCreate has bound anything.
	 */
	public void unbindViews() {
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
