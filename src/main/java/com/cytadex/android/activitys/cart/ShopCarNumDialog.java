/*
 * Dialog for choosing a cart quantity with a NumberView. onCreate sets the layout, binds the views
 * and stretches the window to full width. Pressing the right button sends the NumberView's current
 * number to the NumberChangeListener given to the constructor.
 */
package com.cytadex.android.activitys.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.goods.Goods;

public class ShopCarNumDialog extends BaseDialog2 {
    @BindView(R.id.shopcar_num)
    NumberView shopcarNum;
    @BindView(R.id.linear_dialog)
    LinearLayout linearDialog;
    @BindView(R.id.hint_1)
    TextView hint1;
    @BindView(R.id.blank_horizontal_divide)
    View blankHorizontalDivide;
    @BindView(R.id.button_left)
    Button buttonLeft;
    @BindView(R.id.button_right)
    Button buttonRight;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    /**
     * Set only in the constructor and may be null, which is why the click handler checks it.
     */
    private NumberChangeListener listener;
    private Goods goods;
    public interface NumberChangeListener{
        void onNumberChanged(int oldValue, int newValue);
        void onNumberConfirmed(int value);
    }
    public ShopCarNumDialog(Context context, NumberChangeListener listener){
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shopcar_num);
        // This must come after setContentView, because the bound views are looked up in the
        // content just set. Until it runs, shopcarNum and the other fields are null.
        ButterKnife.bind(this);
        // Full width, and a height that fits the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.button_right)
   void OnConfirmClick(){
        // Without a listener, pressing confirm has no effect. Nothing in this handler dismisses
        // the dialog itself.
        if(listener != null){
            listener.onNumberConfirmed(shopcarNum.getNumber());
        }
    }
}
