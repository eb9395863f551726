// Working replacement of masonliu's GridViewPagerDataAdapter: splits a list into pages of rows x columns and gives each page's grid its adapter and taps.
package net.masonliu.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridViewPagerDataAdapter<T> {
    final List<T> list;
    final int rowInOnePage;
    final int columnInOnePage;

    public GridViewPagerDataAdapter(List<T> list, int rowInOnePage, int columnInOnePage) {
        this.list = list;
        this.rowInOnePage = rowInOnePage;
        this.columnInOnePage = columnInOnePage;
    }

    public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int pageIndex);

    public abstract void onGridItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex);
}
