/*
 * Two-level shop-class picker shown as a full-screen popup, fed from the shop API. refresh
 * rebuilds the adapters, checks the network and requests the classes asynchronously through a
 * ShopClassSubscriber. That subscriber receives this dialog and a catch-all ShopClass with id 0.
 * Picking a top class with id 0, or any child row, dismisses the popup and reports the ShopClass
 * to the OnShopClassSelectListener. Picking another top class lists its childList behind a
 * catch-all row. listPosition and gridPosition remember the last choice between openings.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.type.NavMenuAdapterNew;
import com.cytadex.android.adapter.type.TypeChildAdapterNew;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TypeSelectDialogNew extends PopupWindow {
    /**
     * Left package-private, like adapter, shopClasses and listPosition, so other classes in this
     * package can reach them.
     */
    Context context;
    @BindView(R.id.type_select_list_view)
    ListView typeSelectListView;
    @BindView(R.id.type_select_child_view)
    ListView typeSelectChildView;
    @BindView(R.id.type_select_main)
    LinearLayout typeSelectMain;
    private OnShopClassSelectListener listener;
    NavMenuAdapterNew adapter;
    private TypeChildAdapterNew childAdapter;
    /**
     * Starts empty. Within this class it is only read, in loadTopShopClasses, so it holds data
     * only once other code in the package assigns or fills it.
     */
    List<ShopClass> shopClasses = new ArrayList<>();
    /**
     * A single list reused for every expansion: it is cleared, refilled and handed to the child
     * adapter each time.
     */
    private List<ShopClass> childShopClasses = new ArrayList<>();
    private int shopType = 1;
    private int shopLevel = 1;
    int listPosition = -1;
    private int gridPosition = -1;

    public ListView getListView() {
        return typeSelectListView;
    }

    public void setListView(ListView listView) {
        this.typeSelectListView = listView;
    }

    public TypeSelectDialogNew(Context context, int shopType, OnShopClassSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.shopType = shopType;
        initView();
    }

    public NavMenuAdapterNew getAdapter() {
        return adapter;
    }

    public void setAdapter(NavMenuAdapterNew adapter) {
        this.adapter = adapter;
    }

    public TypeChildAdapterNew getChildAdapter() {
        return childAdapter;
    }

    public void setChildAdapter(TypeChildAdapterNew childAdapter) {
        this.childAdapter = childAdapter;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.type_select_dialog, null, false);
        setContentView(view);
         ButterKnife.bind(this, view);
        setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();
    }

    public void refresh() {
        // Empties the previous adapter before loadTopShopClasses swaps in new adapters.
        if (adapter != null) adapter.removeItems(true);
        loadTopShopClasses();
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getGridPosition() {
        return gridPosition;
    }

    public void setGridPosition(int gridPosition) {
        this.gridPosition = gridPosition;
    }

    private void loadTopShopClasses() {
        adapter = new NavMenuAdapterNew(context, false);
        typeSelectListView.setAdapter(adapter);
        childAdapter = new TypeChildAdapterNew(context);
        typeSelectChildView.setAdapter(childAdapter);

        // Id 0 marks this entry as the top catch-all, which onListItemClick treats as a final
        // choice.
        ShopClass allShopClass = new ShopClass();
        allShopClass.setName("全部分类");
        allShopClass.setId(0l);
        // Without a network connection, a toast is shown and the method returns before the request
        // and the replay below. The new adapters are left empty.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        // The request runs on the IO scheduler and delivers on the Android main thread, so the
        // subscriber can touch views. This method does not wait for it and continues immediately.
        ApiClient.getInstance().getShopApi().getShopClasses().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopClassSubscriber(this, allShopClass));

        // Replays the remembered top row from shopClasses as it stands at this moment. Id 0
        // reports that class and closes the popup. Any other id highlights the row and loads its
        // children. listPosition must be a valid index into shopClasses.
        if (listPosition != -1) {
            if (adapter != null) {
                if (shopClasses != null && shopClasses.size() > 0) {
                    ShopClass shopClass = shopClasses.get(listPosition);

                        if (shopClass != null && shopClass.getId() != null) {
                            if (0 == shopClass.getId()) {
                                childAdapter.setSelectedPosition(0);
                                dismiss();
                                if (listener != null) {
                                    listener.onSelected(shopClass);
                                }
                            } else {
                                adapter.setSelectedPosition(listPosition);
                                loadChildShopClasses(shopClass);
                                // Overrides the row-0 highlight set by loadChildShopClasses with
                                // the remembered child row, then scrolls to it.
                                childAdapter.setSelectedPosition(gridPosition);
                                typeSelectChildView.setSelection(gridPosition);
                                LogUtils.debug("dev4821", "index2==" + gridPosition);
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds the child list as a catch-all row carrying the parent's id, followed by each
     * childList entry in order. For a parent with id 7 and two children, the list becomes
     * [catch-all id 7, child 1, child 2] with row 0 highlighted. A null class leaves the list as
     * it was.
     */
    private void loadChildShopClasses(ShopClass shopClass) {
        if (shopClass != null) {
            ShopClass wholeClass = new ShopClass();
            wholeClass.setName("全部");
            wholeClass.setId(shopClass.id);

            childShopClasses.clear();
            childShopClasses.add(0, wholeClass);
            List shopClasses1 = shopClass.childList;
            if (shopClasses1!=null&&shopClasses1.size() >0){
                // The raw List cast lets the childList elements be added without a check against
                // the element type.
                for (int i=0;i<shopClasses1.size();i++){
                   ((List) childShopClasses).add(shopClasses1.get(i));
                }
            }
            childAdapter.setItems(childShopClasses);
            childAdapter.setSelectedPosition(0);
        }
    }

    /**
     * id 0 reports the class and dismisses the popup. Any other id highlights the row, scrolls to
     * it and expands it. gridPosition resets to 0 to match the catch-all child that
     * loadChildShopClasses highlights. Rows need a non-null id, since it is unboxed for the
     * comparison.
     */
    @OnItemClick(R.id.type_select_list_view)
    void onListItemClick(int position) {
        ShopClass shopClass = adapter.getItem(position);
        listPosition = position;
        gridPosition = 0;
        if (shopClass.getId() == 0) {
            childAdapter.setSelectedPosition(0);
            dismiss();
            if (listener != null) {
                listener.onSelected(shopClass);
            }
        } else {
            adapter.setSelectedPosition(position);
            typeSelectListView.setSelection(position);
            loadChildShopClasses(shopClass);
        }
    }

    /**
     * Dismisses first. Then, only when a listener is set, it records and highlights the child row
     * and reports it. Row 0 reports the catch-all that carries the parent's id.
     */
    @OnItemClick(R.id.type_select_child_view)
    void onGridItemClick(int position) {
        TypeSelectDialogNew.this.dismiss();
        if (listener != null) {
            gridPosition = position;
            childAdapter.setSelectedPosition(gridPosition);
            listener.onSelected(childAdapter.getItem(position));
        }
    }

    /**
     * Clicking the type_select_main layout closes the popup without reporting a selection.
     */
    @OnClick(R.id.type_select_main)
    void onMainLayoutClick() {
        TypeSelectDialogNew.this.dismiss();
    }

    public interface OnShopClassSelectListener {

        public void onSelected(ShopClass shopClass);
    }


}
