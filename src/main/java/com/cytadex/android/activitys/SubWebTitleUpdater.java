/*
 * Sets the owning JsInterface's activity title bar to the given title, trimmed of surrounding
 * whitespace, when run.
 */
package com.cytadex.android.activitys;

class SubWebTitleUpdater implements Runnable {

    final SubWebOneActivity.JsInterface owner;

    final String title;

    public void run() {
        this.owner.activity.getTitleBar().setTitleName(this.title.trim());
    }

    SubWebTitleUpdater(SubWebOneActivity.JsInterface owner, String title) {
        this.owner = owner;
        this.title = title;
    }
}
