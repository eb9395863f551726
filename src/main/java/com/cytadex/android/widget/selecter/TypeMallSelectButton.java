/*
 * Button that opens a MallTypeSelectDialog below itself and shows the chosen category or channel
 * name as its text. Each click builds a new dialog from the stored category type, nav menu, tree
 * and three positions. The button registers itself as both the dismiss listener and the selection
 * listener. Selections are stored and then forwarded to dialogListener, and dismissDialog closes
 * and unbinds the latest dialog.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.LogUtils;

/**
 * 一个分类选择按钮
 */
public class TypeMallSelectButton extends SelectorButton
        implements View.OnClickListener, PopupWindow.OnDismissListener, MallTypeSelectDialog.OnTypeSelectedListener {
    private MallTypeSelectDialog.OnTypeSelectedListener dialogListener;
    private MallTypeSelectDialog dialog;

    private ProductCategoryTree selectedTree = null;
    private Channel selectedChannel = null;

    private NavMenu navMenu;
    private ProductCategoryTree tree;
    /**
     * parentIndex and groupIndex come from the last category selection; groupPosition is set from
     * outside and passed to the next dialog.
     */
    private int parentIndex, groupIndex,groupPosition;
    /**
     * Category type handed to the dialog; it stays 2 unless the XML type attribute or the int
     * constructor argument gives another value.
     */
    private int categoryType = 2;
    private int parentPosition;
    private int position;


    /**
     * Stores the group position used when the next dialog is created; it has no effect on a dialog
     * already shown.
     */
    public void setSetGroupPosition(int position) {
        groupPosition = position;
        LogUtils.error("this.setGroupPosition", groupPosition + "");
    }

    public void setSetParentPosition(int position) {
        parentPosition = position;
        LogUtils.error("this.setParentPosition", parentPosition + "");
    }

    /**
     * Overloads View.setTag(Object). An int argument resolves to this method, which stores the
     * item position for the next dialog instead of setting a view tag.
     */
    public void setTag(int position) {
        this.position = position;
    }

    public int init() {
        return parentIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setTree(ProductCategoryTree tree) {
        this.tree = tree;
    }

    public void setNavMenu(NavMenu navMenu) {
        this.navMenu = navMenu;
    }

    /**
     * categoryType is assigned after initButton, which does not read it.
     */
    public TypeMallSelectButton(Context context, int getChannelProductTree) {
        super(context);
        initButton();
        categoryType = getChannelProductTree;
    }

    public TypeMallSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initButton();
    }

    public TypeMallSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initButton();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypeMallSelectButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initButton();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);
        // The TypedArray must be recycled after reading.
        categoryType = a.getInt(R.styleable.TypeSelectorButton_type, 2);
        a.recycle();
    }

    private void initButton() {
        setSelectorText("全部分类");
        setOnClickListener(this);
    }



    public void setOnMallTypeSelectListener(MallTypeSelectDialog.OnTypeSelectedListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Stores the selection and puts itemIndex into position, so the next dialog opens at that
     * item; parentPosition and groupPosition are not changed here.
     */
    @Override
    public void onCategorySelected(ProductCategoryTree tree, int groupIndex, int parentIndex, int itemIndex) {
        selectedTree = tree;
        this.groupIndex = groupIndex;
        this.parentIndex = parentIndex;
        position = itemIndex;
        selectorButtonText.setText(tree.getName());
        if (dialogListener != null) {
            dialogListener.onCategorySelected(tree, groupIndex, parentIndex, itemIndex);
        }
    }

    @Override
    public void onChannelSelected(Channel channel) {
        selectedChannel = channel;
        selectorButtonText.setText(channel.getName());
        if (dialogListener != null) {
            dialogListener.onChannelSelected(channel);
        }
    }

    public ProductCategoryTree getSelectedTree() {
        return selectedTree;
    }

    public Channel getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedValue(ProductCategoryTree selectedTree) {
        this.selectedTree = selectedTree;
    }

    @Override
    public void onClick(View v) {
        setSelected(true);
        // A new dialog is created on every click and replaces the reference held in dialog.
        dialog = new MallTypeSelectDialog(getContext(),
                categoryType, navMenu, tree, parentPosition,groupPosition, position, this);
        dialog.setOnDismissListener(this);
        dialog.showAsDropDown(this, 0, 0);

    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * Dismisses the most recently created dialog if it is showing, then unbinds it.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.unbind();
        }
    }
}
