/*
 * Supplies channel lists to a paged grid and forwards grid taps to the listener of the home grid
 * header. The owner is kept only to reach that header view.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.cytadex.android.adapter.wrapper.HomeChannelTypeAdapter;
import com.cytadex.domain.mall.Channel;

import java.util.List;

class HomeChannelPagerListener extends net.masonliu.gridviewpager.GridViewPagerDataAdapter<Channel> {

    final ChannelResponseSubscriber owner;

    HomeChannelPagerListener(ChannelResponseSubscriber owner, List list, int rowCount, int columnCount) {
        super(list, rowCount, columnCount);
        this.owner = owner;
    }

    /**
     * Builds a new adapter for each page the base class asks for and stores it on the header.
     * channelTypeAdapter therefore refers to whichever page was built last.
     */
    @Override
    public BaseAdapter getGridViewAdapter(List<Channel> pageItems, int pagePosition) {
        owner.headerView.channelTypeAdapter = new HomeChannelTypeAdapter(owner.headerView.getContext(), pageItems);
        return owner.headerView.channelTypeAdapter;
    }

    @Override
    public void onGridItemClick(AdapterView<?> adapterView, View view, int position, long id, int pagePosition) {
        if (owner.headerView.listener != null) {
            Channel channel = (Channel) adapterView.getItemAtPosition(position);
            owner.headerView.listener.onChannelClick(channel);
        }
    }
}
