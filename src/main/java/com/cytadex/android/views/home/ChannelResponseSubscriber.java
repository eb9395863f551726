/*
 * Fills the header's channel grid from a channel response and hands a progress dialog to the
 * parent subscriber. Only non-null channels whose region id is -1 are kept. If none remain, the
 * grid is hidden; otherwise it is shown and given a HomeChannelPagerListener built from the kept
 * list and the values 1 and 5. Errors hide the grid.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class ChannelResponseSubscriber extends ProgressSubscriber<ResponseArray<Channel>> {
    final HomeGridViewHeaderView headerView;

    ChannelResponseSubscriber(HomeGridViewHeaderView headerView, Dialog dialog) {
        super(dialog);
        this.headerView = headerView;
    }

    @Override
    public void onNext(ResponseArray<Channel> response) {
        setChannels(response);
    }

    public void setChannels(ResponseArray<Channel> response) {
        if (response.success && response.result != null) {
            List<Channel> channels = response.result;
            List globalChannels = new ArrayList<>();
            // An empty channel list, like a failed or null response, leaves the grid's visibility
            // unchanged.
            if (channels.size() > 0) {
                // only channels with region id -1 are shown
                for (Channel channel : channels) {
                    // Null channels and null region ids are skipped before unboxing, so intValue()
                    // cannot throw here.
                    if (channel != null && channel.getRegionId() != null && -1 == channel.getRegionId().intValue()) {
                        globalChannels.add(channel);
                    }
                }

                if (globalChannels.size() <= 0) {
                    if (headerView.mTypeView != null) {
                        headerView.mTypeView.setVisibility(View.GONE);
                    }
                } else {
                    if (headerView.mTypeView != null) {
                        headerView.mTypeView.setVisibility(View.VISIBLE);
                    }

                    headerView.mTypeView.setGridViewPagerDataAdapter(new HomeChannelPagerListener(this, globalChannels, 1, 5));
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        // The parent's error handling runs first, then the error is logged and the grid is hidden.
        super.onError(e);
        LogUtils.debug("dev", "错误信息：" + e.toString());
        if (headerView.mTypeView != null) {
            headerView.mTypeView.setVisibility(View.GONE);
        }

    }
}
