/*
 * Result screen for goods reviews. Its title-bar back button leads to MineOrdersActivity instead
 * of just closing this screen.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 商品评论结果
 */
public class GoodsEvaluationResultAct extends UDuiActivity {

    @BindView(R.id.title_bar) TitleBar title_bar; // 标题栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_goods_evaluation_result);
        title_bar.setOnBackClickListener(new TitleBar.OnCloseClickListener() {
            @Override
            public void onClose() {

                Intent intent = new Intent(GoodsEvaluationResultAct.this,MineOrdersActivity.class);
                // CLEAR_TOP removes any activities above an existing MineOrdersActivity in the
                // task. Page index 4 is passed for that screen to read, and this screen then
                // finishes itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(MineOrdersActivity.EXTRA_PAGE_INDEX, 4);
                startActivity(intent);
                GoodsEvaluationResultAct.this.finish();


            }
        });
    }
}
