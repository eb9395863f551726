/*
 * Selector button that opens a TypeSelectDialog below itself and shows the chosen category's name
 * as its text. It acts as the dialog's selection and dismiss listener. A click marks it selected,
 * refreshes the dialog and shows it, and dismissal clears the selected state. Each selection
 * updates the label and is passed on to an optional outside listener. The navigation type comes
 * from a constructor argument or the type XML attribute and is fixed once the dialog is built.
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

public class TypeSelectorButton extends SelectorButton implements View.OnClickListener, PopupWindow.OnDismissListener, TypeSelectDialog.OnTypeSelectListener {
    private TypeSelectDialog              dialog;
    private TypeSelectDialog.OnTypeSelectListener listener;
    private NavMenu                       selectedMenu     = null;
    private int                           navType          = 1;

    /**
     * Only returns the dialog built in initDialog and creates nothing.
     */
    public TypeSelectDialog init() {
        return dialog;
    }

    /**
     * A replacement dialog is not wired to this button as its selection or dismiss listener; only
     * initDialog does that.
     */
    public void setmDialog(TypeSelectDialog dialog) {
        this.dialog = dialog;
    }

    public TypeSelectorButton(Context context, int type) {
        super(context);
        // navType is assigned before initDialog so the dialog is built with type.
        navType = type;
        initDialog();
    }

    public TypeSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initDialog();
    }

    public TypeSelectorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initDialog();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypeSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initDialog();
    }

    private void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled as soon as the value has been read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);
        // The type attribute defaults to 1.
        navType = a.getInt(R.styleable.TypeSelectorButton_type, 1);
        a.recycle();
    }

    /**
     * Passing this button as the listener means selections reach onSelected here before any
     * outside listener. Registering it as the dismiss listener makes closing clear the selected
     * state.
     */
    private void initDialog() {
        setSelectorText("全部分类");
        setOnClickListener(this);
        dialog = new TypeSelectDialog(getContext(), navType, this);
        dialog.setOnDismissListener(this);
    }

    public void setOnTypeSelectListener(TypeSelectDialog.OnTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the label. When a top row is remembered and the child row is 0, the label is that
     * top row's linked name. Otherwise it is the reported menu's linked name. For example, with
     * listPosition 2 and gridPosition 0, the text comes from row 2 of the top list. Either way,
     * the reported menu is forwarded.
     */
    @Override
    public void onSelected(NavMenu navMenu) {
        selectedMenu = navMenu;
        setSelected(true);
        if (dialog != null) {
            int listIndex = dialog.getListPosition();
            int gridIndex = dialog.getGridPosition();
            if (listIndex != -1 && gridIndex == 0) {
                if (dialog.getNavMenuAdapter() != null) {
                    NavMenu navMenu2 = dialog.getNavMenuAdapter().getItem(listIndex);
                    if (navMenu2 != null) {
                        if (navMenu2.getLinkedName() != null) {
                            selectorButtonText.setText(navMenu2.getLinkedName());
                        }
                    }
                }
            } else {
                selectorButtonText.setText(navMenu.getLinkedName());
            }
        }
        if (listener != null) {
            listener.onSelected(navMenu);
        }
    }

    public NavMenu getSelectedMenu() {
        return selectedMenu;
    }

    /**
     * Only stores the value; the label and the dialog's remembered rows stay unchanged.
     */
    public void setSelectedValue(NavMenu navMenu) {
        selectedMenu = navMenu;
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * The dialog is refreshed on every opening, which rebuilds its lists and replays the
     * remembered top row. Zero offsets anchor the popup directly under the button.
     */
    @Override
    public void onClick(View view) {
        setSelected(true);
        if (dialog != null) {
            dialog.refresh();
            dialog.showAsDropDown(this, 0, 0);
        }
    }

    /**
     * Releases the dialog's ButterKnife view bindings, after which those views are no longer bound
     * to it.
     */
    public void unbind(){
        if (dialog!=null){
            dialog.unbind();
        }
    }


}
