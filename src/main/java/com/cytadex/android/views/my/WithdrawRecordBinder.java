/*
 * Binds the paging list and title bar of the withdrawal record screen into the activity's fields
 * by id. unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;

public class WithdrawRecordBinder<T extends WithdrawRecordAct> implements Unbinder {
        protected T target;

            public WithdrawRecordBinder(T target, Finder finder, Object source) {
            this.target = target;

                // findRequiredViewAsType fails at bind time if the layout lacks the id or the view
                // is of another type.
                target.pagingListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'pagingListView'", PagingListView.class);
                target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
            }

            @Override
            public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

                target.pagingListView = null;
                target.title_bar = null;

                this.target = null;
            }
        }
