/*
 * Opens the clicked banner's linked URL in SubWebActivity, started from the activity held by the
 * ChannelActivity banner holder factory.
 */
package com.cytadex.android.activitys;

import android.view.View;

import com.cytadex.domain.banner.Banner;

class BannerClickListener2 implements View.OnClickListener {final ChannelActivity.BannerHolderFactory adapter; final Banner banner;
  
  BannerClickListener2(ChannelActivity.BannerHolderFactory holderFactory, Banner clickedBanner)
  {
    adapter = holderFactory;
    banner = clickedBanner;
  }
  
  @Override
  public void onClick(View view)
  {
    // The page title is the fixed text "title", not a value taken from the banner.
    adapter.activity.startActivity(SubWebActivity.getStartIntent(adapter.activity, banner.linkedUrl, "title", false));
  }
}
