/*
 * Sets SubWebActivity's title bar to text reported by the page, trimmed, so "  Sale \n" shows as
 * "Sale"; it must run on the UI thread.
 */
package com.cytadex.android.activitys;

class SetTitleRunnable implements Runnable {

    final SubWebActivity.JsBridge jsBridge;

    final String html;

    SetTitleRunnable(SubWebActivity.JsBridge jsBridge, String html) {
        this.jsBridge = jsBridge;
        this.html = html;
    }

    @Override
    public void run() {
        jsBridge.subWebActivity.getTitleBar().setTitleName(html.trim());
    }

}
