/*
 * Shows one photo group of the current shop as a paging grid. The group id comes from
 * setShopPhoto, or from the saved state after recreation. The shop id comes from AppPrefs, where
 * ShopPhotoActivity stores it. loadNextPage runs when the view is created and through the grid's
 * paging listener. It requests the adapter's next page on an IO thread and passes it to
 * ShopPhotoPagingSubscriber on the main thread. Tapping an image opens ImageActivity with the
 * loaded items and the tapped position.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.ImageActivity;
import com.cytadex.android.adapter.shop.ShopPhotoAdatper;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingGridView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.shop.ShopPhoto;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPhotoFragment extends BaseFragment implements PagingListener {

    @BindView(R.id.shop_photo_grid_view)
    PagingGridView mGridView;

    ShopPhotoAdatper adapter;

    private ShopPhoto shopPhoto;

    private static final String STATE_SHOP_PHOTO_ID = "shop_photo_id";

    /**
     * The boxed Integer keeps an unset id distinct from 0, and it is saved only when set.
     */
    private Integer shopPhotoId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment loses its fields, so the group id is restored here. The shopPhoto
        // object itself is not restored.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SHOP_PHOTO_ID)) {
            shopPhotoId = savedInstanceState.getInt(STATE_SHOP_PHOTO_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shopPhotoId != null) {
            outState.putInt(STATE_SHOP_PHOTO_ID, shopPhotoId);
        }
    }

    @Override
    protected int initTitleBar() {
        return R.layout.shop_photo_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridView.setPagingView(new PagingView(getContext()));
        adapter = new ShopPhotoAdatper(getContext());
        mGridView.setAdapter(adapter);
        mGridView.setOnPagingListener(this);
        // setShopPhoto must be called before the view is created (or the group id restored from
        // saved state), because loadNextPage dereferences the group id.
        loadNextPage();
    }

    @OnItemClick(R.id.shop_photo_grid_view)
    void onShopPhotoItemClick(int position) {
        Intent i = new Intent(getContext(), ImageActivity.class);
        // The items are copied into a new ArrayList, which is passed as a Serializable extra.
        i.putExtra("IMAGE_EXTRA", new ArrayList<>(adapter.getItems()));
        i.putExtra("IMAGE_INDEX_EXTRA", position);
        startActivity(i);
    }

    @Override
    public void loadNextPage() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // The shop id is read from AppPrefs on every call, not kept in this fragment.
            final long currentShopId = AppPrefs.getCurrentShopId();

            LogUtils.debug("tester", "shopPhoto.id==相册==" + shopPhotoId);
            LogUtils.debug("tester", "scurrentShopId==相册==" + currentShopId);

            ApiClient.getInstance().getShopPhotoApi()
                    .getShopPhoto(currentShopId, shopPhotoId.intValue(), adapter.getNextPage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopPhotoPagingSubscriber(this, new LoadingDialog(getContext())));
        }
    }

    /**
     * A null group leaves the id null.
     */
    public void setShopPhoto(final ShopPhoto shopPhoto) {
        this.shopPhoto = shopPhoto;
        this.shopPhotoId = shopPhoto != null ? shopPhoto.id : null;
    }

    @Override
    protected boolean shouldRecreateView() {
        return true;
    }
}
