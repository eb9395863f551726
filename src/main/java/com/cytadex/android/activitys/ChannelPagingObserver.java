/*
 * Handles one paged response of product modules for a channel zone identified by a key such as
 * "pd_zt1". A successful response is bound into the activity's zone together with the tag info
 * given at construction. On failure, the subscribe image and list of the matching zone are hidden.
 */
package com.cytadex.android.activitys;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.banner.SpecialDetailBean;

class ChannelPagingObserver extends LogSubscriber {final ChannelActivity activity; final String channelKey; final ChannelActivity.ChannelTagInfo moduleInfo;
  
  ChannelPagingObserver(ChannelActivity channelActivity, String key, ChannelActivity.ChannelTagInfo tagInfo)
  {
    activity = channelActivity;
    channelKey = key;
    moduleInfo = tagInfo;
  }
  
  @Override
  public void onNext(Object value)
  {
    // The value is cast without a check, so a value of any other type fails here with
    // ClassCastException.
    handleModulePaging((ResponsePaging)value);
  }
  
  public void handleModulePaging(ResponsePaging<SpecialDetailBean.RootProductsBean.ModuleBean> paging)
  {
    if (paging.success) {
      activity.bindZone(channelKey, moduleInfo, paging.result);
    } else {
      // On failure, the zone for this key is hidden. An unmatched key changes
      // nothing.
      switch (channelKey)
      {
      case "pd_zt1": 
        activity.ivSubscribeImg1.setVisibility(View.GONE);
        activity.recyclerview1.setVisibility(View.GONE);
        break;
      case "pd_zt2": 
        activity.ivSubscribeImg2.setVisibility(View.GONE);
        activity.recyclerview2.setVisibility(View.GONE);
        break;
      case "pd_zt3": 
        activity.ivSubscribeImg3.setVisibility(View.GONE);
        activity.recyclerview3.setVisibility(View.GONE);
      }
    }
  }
}
