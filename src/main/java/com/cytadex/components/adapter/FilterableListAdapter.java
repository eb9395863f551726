/*
 * List adapter whose rows can be narrowed by a text prefix through a single lazily made Filter.
 * The filter works from a snapshot of the full item list and publishes a new filtered list as
 * items. Overrides of setItems, addItem and addItems keep that snapshot in step, all under one
 * lock, since filtering runs off the main thread. Items supply their searchable text through
 * FilterItem.
 */
package com.cytadex.components.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableListAdapter<T extends FilterableListAdapter.FilterItem> extends BaseListAdapter<T> implements Filterable {

    private Filter filter;
    /**
     * Guards originalItems between the filter's worker thread and the main thread.
     */
    private final Object lock = new Object();
    /**
     * A snapshot of items is taken at the first filter call. Every later filter starts from it;
     * setItems drops it and addItem/addItems add to it, so new data is searched too.
     */
    private List<T> originalItems = null;

    public FilterableListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<T> ts) {
        synchronized (lock) {
            // Dropped so the next filter call snapshots the new list.
            originalItems = null;
        }
        super.setItems(ts);
    }

    @Override
    public void addItem(T t) {
        synchronized (lock) {
            if (originalItems != null) {
                originalItems.add(t);
            }
        }
        super.addItem(t);
    }

    @Override
    public void addItems(List<T> ts) {
        synchronized (lock) {
            if (originalItems != null) {
                originalItems.addAll(ts);
            }
        }
        super.addItems(ts);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // One filter instance is created and returned to every caller.
            filter = new ItemFilter();
        }
        return filter;
    }

    public interface FilterItem {
        /**
         * Must return non-null text; it is lowercased before matching.
         */
        String getFilterValue();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (originalItems == null && items != null) {
                synchronized (lock) {
                    // Made only once. After publishResults replaces items with a filtered list,
                    // later filters still start from this full copy.
                    originalItems = new ArrayList<T>(items);
                }
            }

            // An empty or null prefix restores a copy of the full snapshot.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<T> t;
                synchronized (lock) {
                    t = originalItems == null ? new ArrayList<T>() : new ArrayList<T>(originalItems);
                }
                results.values = t;
                results.count = t.size();
            } else {
                // Matching ignores case. For prefix "app", the value "Red Apple" fails the
                // whole-text check but matches on its word "apple".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<T> t;
                synchronized (lock) {
                    t = originalItems == null ? new ArrayList<T>() : new ArrayList<T>(originalItems);
                }
                final int count = t.size();
                final ArrayList<T> newValues = new ArrayList<T>();

                for (int i = 0; i < count; i++) {
                    final T value = t.get(i);
                    String valueText = value.getFilterValue().toLowerCase();
                    LogUtils.debug("filterssss", "----过滤后的值---->" + valueText);
                    if (valueText.toLowerCase().startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // 按空格分词，任一单词以前缀开头即匹配
                        final String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                // Stops after the first matching word, so a value is added only
                                // once.
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Runs on the main thread and swaps in the result list, which is a new list, not the
            // snapshot.
            items = (List<T>) results.values;
            LogUtils.debug("filterssss", "----过滤后的值22---->" + items.size());
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }
}
