/*
 * Looks up ImageActivity's view pager and title bar in the source and assigns them to its fields;
 * unbind() clears both fields and throws if it is called a second time.
 */
package com.cytadex.android.activitys;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ImageActivityBinding<T extends ImageActivity> implements Unbinder
{
  protected T target;
  
  public ImageActivityBinding(T activity, Finder finder, Object source)
  {
    target = activity;
    activity.mViewPager = finder.findRequiredViewAsType(source, R.id.image_activity_view_pager, "field 'mViewPager'", ViewPager.class);
    // The title bar is found under R.id.title_bar but stored in titleName; both lookups throw if
    // their view is missing or of the wrong type.
    activity.titleName = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleName'", TitleBar.class);
  }
  
  @Override
  public void unbind()
  {
    T activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity.mViewPager = null;
    activity.titleName = null;
    target = null;
  }
}
