/*
 * Bottom-anchored dialog that lists cart goods over their purchase limits, built from a
 * ShoppingCartCheckDto. Multi-item limits go into an ExpandableListView through
 * ActivityGoodsAdapter, with every group kept expanded. Single-item limits go into a ListView
 * through ShoppingCartAdapter, under a header that counts them. Either list is hidden when its
 * data is null or empty. On confirm, the quantity changes from both adapters are gathered into
 * modifyItems and handed to ModifyCallback.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.adapter.ShoppingCartAdapter;
import com.cytadex.android.adapter.order.ActivityGoodsAdapter;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.domain.order.ShoppingCartCheckDto;

import java.util.ArrayList;
import java.util.List;

public class CheckBuyLimitDialog extends BaseDialog2 {

    Context context;
    /**
     * Must be set before the confirm button is clicked, because the confirm listener calls it
     * directly.
     */
    ModifyCallback callback;
    ExpandableListView expandableList;
    ListView singleGoodsList;
    Button confirmButton;
    View divider;
    ActivityGoodsAdapter multiAdapter;
    ShoppingCartAdapter singleAdapter;
    View headerView;
    ActivityGoodsAdapter.GroupViewHolder headerHolder;
    private Unbinder unbinder;
    private ShoppingCartCheckDto checkData;
    /**
     * One shared buffer that is refilled on each getModifyList call or confirm; callers receive
     * this same list, so a later refill changes what they hold.
     */
    List<ModifyCartGoodNumBatchItem> modifyItems = new ArrayList<>();

    public CheckBuyLimitDialog(Context context, ShoppingCartCheckDto dto) {
        super(context);
        this.context = context;
        this.checkData = dto;
    }

    public void setCallback(ModifyCallback callback) {
        this.callback = callback;
    }

    public void setButtonText(String text) {
        // confirmButton is assigned in initViews, so this works only after onCreate has run.
        confirmButton.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_check_buy_limit, null);
        setContentView(view);
        // The Unbinder is kept so that releaseBindings can undo the binding.
        this.unbinder = ButterKnife.bind(this);
        WindowManager w = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics d = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(d);
        // 弹框高度最多为屏幕高度的85%
        if (d.heightPixels < ((int) (((double) d.heightPixels) * 0.85d))) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The height is truncated to an int, e.g. a 1920 px tall display gives a 1632 px
            // window.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((double) d.heightPixels) * 0.85d));
        }
        getWindow().setGravity(Gravity.BOTTOM);
        initViews(view);
    }

    private void initViews(View root) {
        root.findViewById(R.id.checkproduct_dialog_ll).setOnClickListener(new CheckBuyLimitCloseListener(this));
        this.expandableList = (ExpandableListView) root.findViewById(R.id.elv_activity_goods_limit);
        this.expandableList.setOnGroupClickListener(new GroupClickBlocker(this));
        this.singleGoodsList = (ListView) root.findViewById(R.id.lv_single_goods_limit);
        this.confirmButton = (Button) root.findViewById(R.id.btn_confirm_modify);
        this.divider = root.findViewById(R.id.view_middle_devider);
        // The header for the single-goods list is built by hand from the group layout and tagged
        // with a GroupViewHolder, so it matches the adapter's group rows.
        this.headerView = View.inflate(this.context, R.layout.item_group_activity_goods_limit, null);
        this.headerHolder = new ActivityGoodsAdapter.GroupViewHolder();
        this.headerHolder.basicDescText = (TextView) this.headerView.findViewById(R.id.tv_limit_basic_desc);
        this.headerHolder.modifyTipsText = (TextView) this.headerView.findViewById(R.id.tv_limit_modify_tips);
        this.headerView.setTag(this.headerHolder);
        if (this.checkData.multiLimitList == null || this.checkData.multiLimitList.isEmpty()) {
            this.expandableList.setVisibility(View.GONE);
        } else {
            this.expandableList.setVisibility(View.VISIBLE);
            this.multiAdapter = new ActivityGoodsAdapter(this.context, this.checkData.multiLimitList);
            this.expandableList.setAdapter(this.multiAdapter);
            // Every group is expanded up front, and GroupClickBlocker then stops taps from
            // collapsing them.
            for (int i = 0; i < this.multiAdapter.getGroupCount(); i++) {
                this.expandableList.expandGroup(i);
            }
        }
        // The divider is hidden only when there are single-limit goods but no multi-limit goods;
        // in every other case, including both lists empty, it stays visible.
        if ((this.checkData.multiLimitList == null || this.checkData.multiLimitList.isEmpty()) && this.checkData.singleLimitList != null && !this.checkData.singleLimitList.isEmpty()) {
            this.divider.setVisibility(View.GONE);
        } else {
            this.divider.setVisibility(View.VISIBLE);
        }
        if (this.checkData.singleLimitList == null || this.checkData.singleLimitList.isEmpty()) {
            this.singleGoodsList.setVisibility(View.GONE);
        } else {
            StringBuffer sb = new StringBuffer();
            // The count is placed inside a font tag and rendered through Html.fromHtml, e.g. three
            // goods puts 3 inside the tag.
            sb.append("以下").append("<font color=\"#ff2772\">").append(this.checkData.singleLimitList.size()).append("</font>").append("件商品超出购买数量");
            this.headerHolder.basicDescText.setText(Html.fromHtml(sb.toString()));
            this.headerHolder.modifyTipsText.setText("点击确认修改，系统自动修正");
            this.singleGoodsList.setVisibility(View.VISIBLE);
            this.singleAdapter = new ShoppingCartAdapter(this.context, this.checkData.singleLimitList);
            this.singleGoodsList.setAdapter(this.singleAdapter);
            this.singleGoodsList.addHeaderView(this.headerView);
        }
        this.confirmButton.setOnClickListener(new ModifyConfirmClickListener(this));
    }

    /**
     * Rebuilds modifyItems from whichever adapters exist, with multi-limit items first;
     * ModifyConfirmClickListener repeats the same steps.
     */
    public List<ModifyCartGoodNumBatchItem> getModifyList() {
        this.modifyItems.clear();
        if (this.multiAdapter != null) {
            this.modifyItems.addAll(this.multiAdapter.buildModifyItems());
        }
        if (this.singleAdapter != null) {
            this.modifyItems.addAll(this.singleAdapter.buildCartUpdateItems());
        }
        return this.modifyItems;
    }

    public void releaseBindings() {
        // Does nothing when onCreate never ran, because unbinder is then still null.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * Receives the combined quantity changes once the user confirms and the multi-limit goods are
     * all buyable.
     */
    public interface ModifyCallback {
        void onModifyConfirmed(List<ModifyCartGoodNumBatchItem> list);
    }
}
