package com.cytadex.components.adapter.base;

/**
 * Tells a BaseListAdapter which layout each row uses.
 */
public interface ViewTypeSelector<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T datum);

    int getLayoutId(int type);
}
