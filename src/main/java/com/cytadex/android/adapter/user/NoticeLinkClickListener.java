/*
 * Handles taps on a notice row according to the module's type. Type 1 toggles the bound TextView
 * between the full HTML content and a cut-off version. Type 2 forwards the module's link URL and
 * ID to the adapter's listener, and any other type does nothing. Both actions need
 * adapter.listener to be non-null at the time of the tap.
 */
package com.cytadex.android.adapter.user;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytadex.domain.my.NoticeBean;

class NoticeLinkClickListener implements View.OnClickListener {

    final MyNoticeAdapter adapter;
    final NoticeBean.ModuleBean module;
    final TextView textView;
    final String content;
    /**
     * Starts false, so the first tap that passes the check shows the full content.
     */
    private boolean expanded;

    NoticeLinkClickListener(MyNoticeAdapter adapter, NoticeBean.ModuleBean module, TextView textView, String content) {
        this.adapter = adapter;
        this.module = module;
        this.textView = textView;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        switch (module.getType()) {
            case 1:// 展开
                // Toggles only when a listener is set and the module has no link. expanded lives
                // on this listener, so each row keeps its own flag.
                if (adapter.listener != null && TextUtils.isEmpty(module.getLinkUrl())) {
                    if (expanded) {
                        // Collapsing keeps the first 300 characters of content, appends "..." and
                        // parses the result as HTML.
                        textView.setText(Html.fromHtml(content.substring(0, 300) + "..."));
                    } else {
                        textView.setText(Html.fromHtml(content));
                    }
                    expanded = !expanded;
                }
                break;
            case 2:// 网页连接
                if (adapter.listener != null) {
                    // The call happens whenever a listener exists, even when the link URL is
                    // empty.
                    adapter.listener.onNoticeAction(module.getLinkUrl(), module.getId());
                }
                break;
            default:
                break;
        }
    }
}
