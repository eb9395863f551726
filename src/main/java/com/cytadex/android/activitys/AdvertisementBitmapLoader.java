/*
 * Downloads an advertisement image as a bitmap and saves it to app preferences under
 * "ADVERTISEMET_PAGE"; GuideBannerObserver runs it on a new thread.
 */
package com.cytadex.android.activitys;

import android.graphics.Bitmap;
import android.util.Log;

import com.cytadex.util.AppPrefs;

import java.util.concurrent.ExecutionException;

class AdvertisementBitmapLoader implements Runnable {final GuideBannerObserver owner; final String imageUrl;
  
  AdvertisementBitmapLoader(GuideBannerObserver observer, String url)
  {
    owner = observer;
    imageUrl = url;
  }
  
  @Override
  public void run()
  {
    try
    {
      // get() blocks until the load ends, so this must stay off the main thread; Integer.MIN_VALUE
      // for width and height asks Glide for the image at its original size.
      Bitmap bitmap = com.bumptech.glide.Glide.with(owner.activity.getApplicationContext()).load(imageUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
      Log.i("======Bitmp zhangsan", bitmap.toString());
      AppPrefs.saveBitmap(owner.activity.getApplicationContext(), "ADVERTISEMET_PAGE", bitmap);
    }
    catch (InterruptedException interruptedException)
    {
      interruptedException.printStackTrace();
    }
    catch (ExecutionException executionException)
    {
      executionException.printStackTrace();
    }
  }
}
