/*
 * Shows a shop's photo groups as tabs over a ViewPager. onCreate reads the shop id from the intent
 * and stores it in AppPrefs, where ShopPhotoFragment reads it when loading photos. If the id is
 * valid and the network is up, it fetches the groups on an IO thread and hands them, with a
 * LoadingDialog, to ShopPhotoSubscriber on the main thread. PhotoPagerAdapter titles each tab with
 * its group's name and creates one ShopPhotoFragment per group on demand.
 */
package com.cytadex.android.activitys.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.shop.ShopPhoto;
import com.cytadex.util.AppPrefs;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPhotoActivity extends UDuiActivity {

    public static final String TAG = ShopPhotoActivity.class.getSimpleName();
    public static final String SHOP_ID_EXTRA = "SHOP_ID";

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.shop_photo_tabs)
    TabLayout shopPhotoTabs;
    @BindView(R.id.shop_photo_pager)
    ViewPager mViewPager;

    private long shopId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_photo_activity);

        // The extra is read as an int. A missing extra yields 0, which ends the activity below.
        shopId = getIntent().getIntExtra(SHOP_ID_EXTRA, 0);
        AppPrefs.setCurrentShopId(shopId);

        title_bar.setOnBackClickListener(new ShopPhotoCloseClickListener(this));

        // The id has already been stored in AppPrefs before this check. Offline, only a toast is
        // shown and the activity stays open with no pages.
        if (shopId < 1) {
            ToastUtils.showShort(this, "未找到相关商家");
            finish();
        } else if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getShopPhotoApi()
                    .getShopPhotos(shopId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopPhotoSubscriber(this, new LoadingDialog(this)));
        }
    }

    /**
     * The array of fragments is sized once from the list, so the list must not grow after
     * construction, or getItem would index past its end.
     */
    public class PhotoPagerAdapter extends FragmentPagerAdapter {

        private ShopPhotoFragment[] fragments;
        private List<ShopPhoto> shopPhotos;

        public PhotoPagerAdapter(FragmentManager fm, List<ShopPhoto> shopPhotos) {
            super(fm);
            this.shopPhotos = shopPhotos;
            fragments = new ShopPhotoFragment[this.shopPhotos.size()];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return shopPhotos.get(position).name;
        }

        @Override
        public int getCount() {
            return shopPhotos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each position's fragment is created once and kept, with its photo group set before
            // it is returned.
            if (fragments[position] == null) {
                fragments[position] = new ShopPhotoFragment();
                fragments[position].setShopPhoto(shopPhotos.get(position));
            }
            return fragments[position];
        }
    }
}
