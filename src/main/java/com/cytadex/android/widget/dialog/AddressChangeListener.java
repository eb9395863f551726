/*
 * Saves a server address picked from a list: the clicked item becomes the owner's server URL, is
 * persisted, and a short toast is shown on the given activity.
 */
package com.cytadex.android.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cytadex.android.adapter.ServerUrlAdapter;

/**
 * 更换服务器选择地址监听类
 */
class AddressChangeListener implements ServerUrlAdapter.OnServerUrlClickListener
{
    final ApiConfigBase owner;
    final Activity activity;

    AddressChangeListener(ApiConfigBase owner, Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, String item)
    {
        owner.setServerUrl(item);
        // save runs after setServerUrl so that the stored config holds the clicked item rather
        // than the previous address.
        owner.save();
        Toast.makeText(activity, "\u8BBE\u7F6E\u66F4\u6362\u5730\u5740\u6210\u529F,\u8BF7\u7ED3\u675F\u5E94\u7528\u91CD\u65B0\u5F00\u542F", Toast.LENGTH_SHORT).show();
    }
}
