/*
 * Refreshes the search adapter when any message arrives, whatever its what or payload. This runs
 * on the thread whose looper the handler was created on.
 */
package com.cytadex.android.adapter.type;

import android.os.Handler;
import android.os.Message;

class MallTypeExpListSearchHandler extends Handler {
    final MallTypeExpListSearchAdapter adapter;

    MallTypeExpListSearchHandler(MallTypeExpListSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        adapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
