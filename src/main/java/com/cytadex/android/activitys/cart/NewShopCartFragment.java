/*
 * Shows the shopping cart screen with its product list, select-all box, total price and bottom
 * action bar. The screen's layout comes from initTitleBar, and ButterKnife fills the @BindView
 * fields with views from that layout. Once the view exists, onViewCreated attaches a
 * ShopCartProductAdapter to the list and passes it this class's cartList. Clicks on the pay, edit
 * and delete controls all go through one handler, which tells them apart by view id.
 */
package com.cytadex.android.activitys.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public class NewShopCartFragment extends CityAwareActivity {

    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout apprefreshlayout;
    @BindView(R.id.title_car)
    RelativeLayout titleCar;
    @BindView(R.id.xlistview)
    XListView xlistview;
    @BindView(R.id.all_chekbox)
    ImageView allChekbox;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.tv_total_price)
    PriceView tvTotalPrice;
    @BindView(R.id.relative_edit_account)
    RelativeLayout relativeEditAccount;
    @BindView(R.id.linear_totalPrice)
    LinearLayout linearTotalPrice;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.txt_delete)
    TextView txtDelete;
    @BindView(R.id.linear_bottom_txt)
    LinearLayout linearBottomTxt;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.noContain)
    TextView noContain;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;

    /**
     * Created when the object is, so it is already a non-null, empty list by the time
     * onViewCreated hands it to the adapter.
     */
    private List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartList = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        // This override gives the base class the cart screen's layout resource, so the bound ids
        // are expected to exist in it.
        return R.layout.new_fragment_shop_cart;
    }

    /**
     *
     * 当onCreateView方法返回后调用
     * 在该方法中可以进行view的初始化工作
     *
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives this screen, the context, cartList as its rows and item_shopcart as
        // the layout used for each row.
        xlistview.setAdapter( new ShopCartProductAdapter(this, getContext(), cartList, R.layout.item_shopcart));
    }


    /**
     *
     * fragment的view被销毁时调用
     *
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One method serves all four ids. The switch on getId picks the branch, and any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.tv_go_to_pay, R.id.txt_edit, R.id.txt_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_pay:
                break;
            case R.id.txt_edit:

                break;
            case R.id.txt_delete:

                break;
            case R.id.tv_edit:
                break;
        }
    }
}
