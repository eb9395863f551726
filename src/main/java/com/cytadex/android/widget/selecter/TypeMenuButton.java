/*
 * Button that opens one reusable TypeMenuDialog below itself and marks itself selected while the
 * dialog is open. It shows the linked name of the chosen menu as its text before forwarding that
 * menu to listener. The dialog's menus are reloaded for categoryId on setCategoryId and on every
 * click.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.db.pojo.NavMenu;

/**
 * 一个分类选择按钮
 */
public class TypeMenuButton extends SelectorButton
        implements View.OnClickListener, PopupWindow.OnDismissListener, TypeMenuDialog.TypeMenuListener {
    private TypeMenuDialog.TypeMenuListener listener;
    private TypeMenuDialog dialog;

    private NavMenu selectedMenu=null;
    /**
     * Parent id for the menu list; it is 0 until setCategoryId is called.
     */
    private long categoryId;


    public TypeMenuDialog init() {
        return dialog;
    }

    public void setmNavMenuDialog(TypeMenuDialog dialog) {
        this.dialog = dialog;
    }

    public TypeMenuButton(Context context) {
        super(context);
        initialize();
    }

    public TypeMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TypeMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypeMenuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {

        setSelectorText("全部");
        setClickable(true);
        setOnClickListener(this);
        // Created once per button; the button is both the dialog's menu listener and its dismiss
        // listener.
        dialog = new TypeMenuDialog(getContext(),this);
        dialog.setOnDismissListener(this);

    }

    public void setCategoryId(long categoryId) {
       this.categoryId=categoryId;
       dialog.loadMenus(categoryId);
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    public void setOnNavMenuSelectListener(TypeMenuDialog.TypeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuSelected(NavMenu item) {
        selectedMenu = item;
        setSelectorText(item.getLinkedName());
        if (listener != null) {
            listener.onMenuSelected(item);
        }
    }

    public NavMenu getSelectedMenu() {
        return selectedMenu;
    }

    public void setSelectedValue(NavMenu selectedValue) {
        this.selectedMenu = selectedValue;
    }


    @Override
    public void onClick(View v) {
        setSelected(true);
        dialog.showAsDropDown(this, 0, 0);
        // Menus are reloaded after the popup is shown, so the list is rebuilt while it is visible.
        dialog.loadMenus(categoryId);
    }

}
