/*
 * Screen that lists the top-level areas for the user to pick from. initList fills a
 * ChooseAreaAdapter at once from AreaManager's level-one areas, with no network request. Item taps
 * go to ChooseAreaItemClickListener, which receives this activity. The adapter is a public field,
 * so it can be read from outside the class.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.user.ChooseAreaAdapter;
import com.cytadex.android.db.AreaManager;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 地区选择页面
 */
public class ChooseAreaAct extends UDuiActivity {

    public ChooseAreaAdapter adapter;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.choose_area_list)
    ListView chooseAreaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_choose_area);
        title_bar.setOnBackClickListener(new ChooseAreaCloseListener(ChooseAreaAct.this));
        initList();
    }

    private void initList() {
        adapter = new ChooseAreaAdapter(this);
        chooseAreaList.setAdapter(adapter);
        adapter.setItems(AreaManager.getInstance().getLevelOneAreas());
        chooseAreaList.setOnItemClickListener(new ChooseAreaItemClickListener(this));
    }

}
