/*
 * Handles the special-detail response for one channel zone and decides how that zone is filled.
 * When the response succeeds and has root products, it builds a ChannelTagInfo from the first
 * banner image and the linked URL. It then either binds the root module list directly or, if that
 * list is empty, asks the activity to load products for the first category. When there is nothing
 * to show, or the response fails, the zone's subscribe image and list are hidden.
 */
package com.cytadex.android.activitys;

import android.app.Dialog;
import android.view.View;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.banner.SpecialDetailBean;

class ChannelSpecialObserver extends ProgressSubscriber { final ChannelActivity activity;
  final String channelKey;
  
  ChannelSpecialObserver(ChannelActivity channelActivity, Dialog dialog, String key) {
    super(dialog);
    activity = channelActivity;
    channelKey = key;
  }
  
  @Override
  public void onNext(Object value)
  {
    handleSpecialDetail((ResponseObject)value);
  }
  
  public void handleSpecialDetail(ResponseObject<SpecialDetailBean> response)
  {
    // All three checks must pass before root products are read; a failed call, a null result or a
    // result without root products all go to the hiding branch at the end.
    if ((response.success) && (response.result != null) && (response.result.getRootProducts() != null))
    {
      ChannelActivity.ChannelTagInfo tagInfo = new ChannelActivity.ChannelTagInfo();
      // Without a banner the image stays empty, and bindZone shows icon_bg in its place.
      if ((response.result.getBannerList() != null) && (!response.result.getBannerList().isEmpty()))
      {
        tagInfo.imageUrl = response.result.getBannerList().get(0);
      }
      tagInfo.linkTarget = response.result.getLinkedUrl();
      // The module list takes priority, and categories are looked at only when it is empty.
      if (!response.result.getRootProducts().getModule().isEmpty())
      {
        activity.bindZone(channelKey, tagInfo, response.result.getRootProducts().getModule());
      }
      else
      {
        if ((response.result.getCategoryList() == null) || (response.result.getCategoryList().isEmpty()))
        {
          // nothing to show: hide the zone belonging to this channel key
          int zone = -1;
          // Keys map to zones 0 to 2: for example, "pd_zt2" gives zone 1 and hides the second
          // image and list, while any other key leaves zone at -1, so nothing is hidden.
          switch (channelKey)
          {
          case "pd_zt1": 
            zone = 0;
            break;
          case "pd_zt2": 
            zone = 1;
            break;
          case "pd_zt3": 
            zone = 2;
            break;
          }
          switch (zone)
          {
          case 0: 
            // With GONE the hidden image and list also take no layout space.
            activity.ivSubscribeImg1.setVisibility(View.GONE);
            activity.recyclerview1.setVisibility(View.GONE);
            break;
          case 1: 
            activity.ivSubscribeImg2.setVisibility(View.GONE);
            activity.recyclerview2.setVisibility(View.GONE);
            break;
          case 2: 
            activity.ivSubscribeImg3.setVisibility(View.GONE);
            activity.recyclerview3.setVisibility(View.GONE);
          }
          return;
        }
        
        // Only the first category is used, and the tag info built above is passed along with its
        // ids.
        SpecialDetailBean.CategoryListBean category = response.result.getCategoryList().get(0);
        activity.loadZoneProducts(channelKey, tagInfo, category.getSpecId(), category.getId(), category.getPartitionId());
      }
    }
    else
    {
      int zone = -1;
      switch (channelKey)
      {
      case "pd_zt1": 
        zone = 0;
        break;
      case "pd_zt2": 
        zone = 1;
        break;
      case "pd_zt3": 
        zone = 2;
        break;
      }
      switch (zone)
      {
      case 0: 
        activity.ivSubscribeImg1.setVisibility(View.GONE);
        activity.recyclerview1.setVisibility(View.GONE);
        break;
      case 1: 
        activity.ivSubscribeImg2.setVisibility(View.GONE);
        activity.recyclerview2.setVisibility(View.GONE);
        break;
      case 2: 
        activity.ivSubscribeImg3.setVisibility(View.GONE);
        activity.recyclerview3.setVisibility(View.GONE);
      }
    }
  }
}
