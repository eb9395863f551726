// Working replacement of masonliu's GridViewPager: a ViewPager of GridViews, one per page of its data adapter, as tall as its tallest page.
package net.masonliu.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGridViewPagerDataAdapter(GridViewPagerDataAdapter<T> dataAdapter) {
        setAdapter(new Pages<>(dataAdapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int bound = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(width, bound);
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    private static class Pages<T> extends PagerAdapter {
        private final GridViewPagerDataAdapter<T> dataAdapter;
        private final int pageSize;

        Pages(GridViewPagerDataAdapter<T> dataAdapter) {
            this.dataAdapter = dataAdapter;
            this.pageSize = dataAdapter.rowInOnePage * dataAdapter.columnInOnePage;
        }

        @Override
        public int getCount() {
            return (dataAdapter.list.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GridView grid = new GridView(container.getContext());
            grid.setNumColumns(dataAdapter.columnInOnePage);
            int end = Math.min(dataAdapter.list.size(), (position + 1) * pageSize);
            grid.setAdapter(dataAdapter.getGridViewAdapter(dataAdapter.list.subList(position * pageSize, end), position));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    dataAdapter.onGridItemClick(parent, view, itemPosition, id, position);
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
