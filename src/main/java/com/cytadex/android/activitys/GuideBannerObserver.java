/*
 * Takes the banner list response for the guide screen and prepares the advertisement page from its
 * first banner. That banner, the first in the first entry, supplies the page URL, which is stored
 * in AppPrefs. It also supplies an image URL that, when not empty, AdvertisementBitmapLoader
 * downloads on a new thread. Errors are only logged.
 */
package com.cytadex.android.activitys;

import android.text.TextUtils;
import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.banner.OrderListBanner;
import com.cytadex.util.AppPrefs;

class GuideBannerObserver extends LogSubscriber {final GuideActivity activity;
  
  GuideBannerObserver(GuideActivity guideActivity)
  {
    activity = guideActivity;
  }
  
  @Override
  public void onNext(Object value)
  {
    handleBannerList((ResponseArray)value);
  }
  
  public void handleBannerList(ResponseArray<OrderListBanner> response)
  {
    if ((response.success) && (response.result != null) && (response.result.size() > 0))
    {
      OrderListBanner orderListBanner = response.result.get(0);
      if ((orderListBanner.list != null) && (orderListBanner.list.size() > 0))
      {
        Banner banner = orderListBanner.list.get(0);
        String linkedImg = banner.linkedImg;
        String linkedUrl = banner.linkedUrl;
        // A null link is stored as an empty string, so this call never stores null.
        AppPrefs.setAdvertisementPageUrl(linkedUrl == null ? "" : linkedUrl);
        if (!TextUtils.isEmpty(linkedImg))
        {
          Thread loaderThread = new Thread(new AdvertisementBitmapLoader(this, linkedImg));
          loaderThread.start();
        }
      }
    }
  }
  
  @Override
  public void onError(Throwable throwable)
  {
    Log.e("error--->", throwable.toString());
  }
}
