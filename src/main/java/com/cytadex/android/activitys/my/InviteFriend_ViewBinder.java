/*
 * Connects an InviteFriend to its views: bind forwards to bindInviteFriend, which returns a new
 * InviteFriendBinding built from the target, finder and source as the Unbinder.
 */
package com.cytadex.android.activitys.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriend_ViewBinder implements ViewBinder<InviteFriend> {
  @Override
  public Unbinder bind(Finder finder, InviteFriend target, Object source) {
    return bindInviteFriend(finder, target, source);
  }

  public Unbinder bindInviteFriend(Finder finder, InviteFriend target, Object source) {
    return new InviteFriendBinding<>(target, finder, source);
  }
}
