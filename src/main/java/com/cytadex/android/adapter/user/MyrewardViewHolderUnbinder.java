/*
 * Binds three TextViews of a MyrewardAdapter view holder, for account, registration time and
 * reward count, by looking up each required id through the Finder. unbind nulls those fields and
 * releases the holder. The ids are the same ones that MyfriendAdapter's holder binds.
 */
package com.cytadex.android.adapter.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MyrewardViewHolderUnbinder<T extends MyrewardAdapter.ViewHolder> implements Unbinder {
	protected T holder;

	public MyrewardViewHolderUnbinder(T holder, Finder finder, Object source) {
		this.holder = holder;

		holder.myMyfriendsListviewAccount = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_account, "field 'myMyfriendsListviewAccount'", TextView.class);
        holder.myMyfriendsListviewRegtime = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_regtime, "field 'myMyfriendsListviewRegtime'", TextView.class);
        holder.myMyfriendsListviewRewardnum = finder.findRequiredViewAsType(source, R.id.my_myfriends_listview_rewardnum, "field 'myMyfriendsListviewRewardnum'", TextView.class);
	}


    @Override
    public void unbind() {
        T t = holder;
        // A second unbind call throws, because the first call already set holder to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.myMyfriendsListviewAccount = null;
        t.myMyfriendsListviewRegtime = null;
        t.myMyfriendsListviewRewardnum = null;

        holder = null;
    }

}
