/*
 * Looks up ChannelActivity's views in the given source and assigns them to its fields, then clears
 * those fields again on unbind. The constructor fills the single view fields (title bar, banner
 * carousel, the channel and ad zones, and three pairs of subscribe image and list). It also builds
 * three view arrays from one set of eleven channel image ids. unbind() can run only once per
 * binding: it nulls all thirteen fields it set and drops the target, so a second call throws.
 */
package com.cytadex.android.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

/**
 * Accepts ChannelActivity or any subtype of it as the target.
 */
public class ChannelActivityBinding<T extends ChannelActivity> implements Unbinder
{
  /**
   * The bound activity; it is null after unbind(), which is how a repeated unbind is detected.
   */
  protected T target;
  
  public ChannelActivityBinding(T activity, Finder finder, Object source)
  {
    target = activity;
    // Each findRequired call throws, with a message naming the quoted field, if the id has no view
    // or the view is not of the expected type, so a layout lacking any of these ids cannot be
    // bound.
    activity.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    activity.convenientbanner = finder.findRequiredViewAsType(source, R.id.convenientbanner, "field 'convenientbanner'", ConvenientBanner.class);
    activity.llChannelsZone = finder.findRequiredViewAsType(source, R.id.ll_channels_zone, "field 'llChannelsZone'", LinearLayout.class);
    activity.ivSubscribeImg1 = finder.findRequiredViewAsType(source, R.id.iv_subscribe_image_1, "field 'ivSubscribeImg1'", ImageView.class);
    activity.recyclerview1 = finder.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerview1'", RecyclerView.class);
    activity.ivSubscribeImg2 = finder.findRequiredViewAsType(source, R.id.iv_subscribe_image_2, "field 'ivSubscribeImg2'", ImageView.class);
    activity.recyclerview2 = finder.findRequiredViewAsType(source, R.id.recyclerview_2, "field 'recyclerview2'", RecyclerView.class);
    activity.ivSubscribeImg3 = finder.findRequiredViewAsType(source, R.id.iv_subscribe_image_3, "field 'ivSubscribeImg3'", ImageView.class);
    activity.recyclerview3 = finder.findRequiredViewAsType(source, R.id.recyclerview_3, "field 'recyclerview3'", RecyclerView.class);
    activity.llAdsZone = finder.findRequiredViewAsType(source, R.id.ll_ads_zone, "field 'llAdsZone'", LinearLayout.class);
    // The eleven ids run from iv_chanel_img_6 to iv_channel_image_16, and array order follows this
    // list, so imageViews[0] comes from iv_chanel_img_6 and imageViews[10] from
    // iv_channel_image_16.
    View[] views = new View[11];
    views[0] = finder.findRequiredView(source, R.id.iv_chanel_img_6, "field 'imageViews'");
    views[1] = finder.findRequiredView(source, R.id.iv_channel_img_7, "field 'imageViews'");
    views[2] = finder.findRequiredView(source, R.id.iv_channel_img_8, "field 'imageViews'");
    views[3] = finder.findRequiredView(source, R.id.iv_channel_img_9, "field 'imageViews'");
    views[4] = finder.findRequiredView(source, R.id.iv_channel_img_10, "field 'imageViews'");
    views[5] = finder.findRequiredView(source, R.id.iv_channel_img_11, "field 'imageViews'");
    views[6] = finder.findRequiredView(source, R.id.iv_channel_img_12, "field 'imageViews'");
    views[7] = finder.findRequiredView(source, R.id.iv_channel_image_13, "field 'imageViews'");
    views[8] = finder.findRequiredView(source, R.id.iv_channel_image_14, "field 'imageViews'");
    views[9] = finder.findRequiredView(source, R.id.iv_channel_image_15, "field 'imageViews'");
    views[10] = finder.findRequiredView(source, R.id.iv_channel_image_16, "field 'imageViews'");
    activity.imageViews = butterknife.internal.Utils.arrayOf(views);
    // iconImageViews looks up the first five of the same ids (6 to 10) again, so its entries match
    // imageViews[0] to imageViews[4].
    views = new View[5];
    views[0] = finder.findRequiredView(source, R.id.iv_chanel_img_6, "field 'iconImageViews'");
    views[1] = finder.findRequiredView(source, R.id.iv_channel_img_7, "field 'iconImageViews'");
    views[2] = finder.findRequiredView(source, R.id.iv_channel_img_8, "field 'iconImageViews'");
    views[3] = finder.findRequiredView(source, R.id.iv_channel_img_9, "field 'iconImageViews'");
    views[4] = finder.findRequiredView(source, R.id.iv_channel_img_10, "field 'iconImageViews'");
    activity.iconImageViews = butterknife.internal.Utils.arrayOf(views);
    // channelImageViews covers the remaining six ids (11 to 16) and matches imageViews[5] to
    // imageViews[10]; for example, channelImageViews[0] comes from iv_channel_img_11, the id
    // behind imageViews[5].
    views = new View[6];
    views[0] = finder.findRequiredView(source, R.id.iv_channel_img_11, "field 'channelImageViews'");
    views[1] = finder.findRequiredView(source, R.id.iv_channel_img_12, "field 'channelImageViews'");
    views[2] = finder.findRequiredView(source, R.id.iv_channel_image_13, "field 'channelImageViews'");
    views[3] = finder.findRequiredView(source, R.id.iv_channel_image_14, "field 'channelImageViews'");
    views[4] = finder.findRequiredView(source, R.id.iv_channel_image_15, "field 'channelImageViews'");
    views[5] = finder.findRequiredView(source, R.id.iv_channel_image_16, "field 'channelImageViews'");
    activity.channelImageViews = butterknife.internal.Utils.arrayOf(views);
  }
  
  @Override
  public void unbind()
  {
    T activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling every field set in the constructor leaves the activity holding no references to the
    // bound views.
    activity.titleBar = null;
    activity.convenientbanner = null;
    activity.llChannelsZone = null;
    activity.ivSubscribeImg1 = null;
    activity.recyclerview1 = null;
    activity.ivSubscribeImg2 = null;
    activity.recyclerview2 = null;
    activity.ivSubscribeImg3 = null;
    activity.recyclerview3 = null;
    activity.llAdsZone = null;
    activity.imageViews = null;
    activity.iconImageViews = null;
    activity.channelImageViews = null;
    target = null;
  }
}
