/*
 * Binds MapActivity's title bar from R.id.title_bar into its title_bar field and clears it on
 * unbind().
 */
package com.cytadex.android.activitys;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MapActivityBinding<T extends MapActivity> implements Unbinder
{
  protected T target;
  
  public MapActivityBinding(T activity, Finder finder, Object source)
  {
    target = activity;
    activity.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }
  
  @Override
  public void unbind()
  {
    T activity = target;
    // target serves as the bound flag: once unbind() has nulled it, another call throws
    // IllegalStateException.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity.title_bar = null;
    target = null;
  }
}
