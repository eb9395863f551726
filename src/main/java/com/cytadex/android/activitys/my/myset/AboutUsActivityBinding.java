/*
 * Binds the about-us screen's title bar and terms text view into the activity's fields when it is
 * built, and clears those fields again in unbind.
 */
package com.cytadex.android.activitys.my.myset;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class AboutUsActivityBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    public AboutUsActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tosTextView = finder.findRequiredViewAsType(source, R.id.tos_text_view, "field 'tosTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tosTextView = null;

        // Target is cleared last, and that null is what the check above uses to spot a spent
        // binding.
        this.target = null;
    }
}
