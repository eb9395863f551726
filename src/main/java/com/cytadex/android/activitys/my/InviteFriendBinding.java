/*
 * Binds the invite-friend screen's title bar, count and reward texts, partner texts, two-code
 * image and share button into InviteFriend fields, and attaches debounced listeners to the
 * see-detail and share views. unbind nulls those ten fields, removes both listeners and drops the
 * target; calling it again throws IllegalStateException.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class InviteFriendBinding<T extends InviteFriend> implements Unbinder {
  protected T target;

  /**
   * These raw views are kept so unbind can detach their click listeners. They are set in the
   * constructor and must not be null when unbind runs.
   */
  private View seeDetailView;
  private View shareView;

  public InviteFriendBinding(T target, Finder finder, Object view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so a layout
    // change shows up as soon as the screen is bound.
    target.titleBar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.inviteFriendNum = finder.findRequiredViewAsType(view, R.id.invite_friend_num, "field 'inviteFriendNum'", TextView.class);
    target.inviteFriendReward = finder.findRequiredViewAsType(view, R.id.invite_friend_reward, "field 'inviteFriendReward'", TextView.class);
    // findRequiredView followed by castView is used where the same view also needs a listener, so
    // the untyped view can be saved alongside the typed field.
    View seeDetail = finder.findRequiredView(view, R.id.invite_friend_see_detail, "field 'inviteFriendSeeDetail' and method 'inviteFriendSeeDetailClick'");
    target.inviteFriendSeeDetail = finder.castView(seeDetail, R.id.invite_friend_see_detail, "field 'inviteFriendSeeDetail'", TextView.class);
    seeDetailView = seeDetail;
    // Taps on see-detail reach inviteFriendSeeDetailClick through InviteFriendDetailClick.
    seeDetail.setOnClickListener(new InviteFriendDetailClick(this,target));
    target.inviteFriendCommision = finder.findRequiredViewAsType(view, R.id.invite_friend_commision, "field 'inviteFriendCommision'", TextView.class);
    target.spreadFriendNum = finder.findRequiredViewAsType(view, R.id.spread_friend_num, "field 'spreadFriendNum'", TextView.class);
    target.partnerLevel = finder.findRequiredViewAsType(view, R.id.partner_level, "field 'partnerLevel'", TextView.class);
    target.partnerWelfare = finder.findRequiredViewAsType(view, R.id.partner_welfare, "field 'partnerWelfare'", TextView.class);
    target.inviteFriendTwoCode = finder.findRequiredViewAsType(view, R.id.invite_friend_two_code, "field 'inviteFriendTwoCode'", ImageView.class);
    View share = finder.findRequiredView(view, R.id.invite_friend_share, "field 'inviteFriendShare' and method 'inviteFriendShareClick'");
    target.inviteFriendShare = finder.castView(share, R.id.invite_friend_share, "field 'inviteFriendShare'", Button.class);
    shareView = share;
    // Taps on share reach InviteFriend.inviteFriendShareClick through InviteFriendShareClick.
    share.setOnClickListener(new InviteFriendShareClick(this,target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.inviteFriendNum = null;
    target.inviteFriendReward = null;
    target.inviteFriendSeeDetail = null;
    target.inviteFriendCommision = null;
    target.spreadFriendNum = null;
    target.partnerLevel = null;
    target.partnerWelfare = null;
    target.inviteFriendTwoCode = null;
    target.inviteFriendShare = null;

    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
