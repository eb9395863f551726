/*
 * Binds NickEditActivity's views and hooks up their events. The name field gets a text watcher
 * that forwards changes, the delete icon and the enter view get debounced click listeners, and the
 * title bar is only assigned. The views and the watcher are kept in fields so that unbind can
 * detach exactly the listeners it attached, then null the activity fields and the target.
 */
package com.cytadex.android.activitys.my;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.ContainsEmojiEditText;

public class NickEditActivityBinding<T extends NickEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the watcher from the same view it was added to.
   */
  private View nickEditNameView;

  private TextWatcher nickEditNameTextWatcher;

  private View nickEditBtnDeleteView;

  private View nickEditBtnEnterView;

  public NickEditActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.nick_edit_name, "field 'nickEditName' and method 'onEditTextChange'");
    // castView checks that the found view really is a ContainsEmojiEditText before it is stored.
    target.nickEditName = finder.castView(view, R.id.nick_edit_name, "field 'nickEditName'", ContainsEmojiEditText.class);
    nickEditNameView = view;
    // The watcher instance is held, because removeTextChangedListener needs the same object that
    // was added.
    nickEditNameTextWatcher = new NickEditTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(nickEditNameTextWatcher);
    view = finder.findRequiredView(source, R.id.nick_edit_btn_delete, "field 'nickEditBtnDelete' and method 'onBtnDeleteClick'");
    target.nickEditBtnDelete = finder.castView(view, R.id.nick_edit_btn_delete, "field 'nickEditBtnDelete'", ImageView.class);
    nickEditBtnDeleteView = view;
    view.setOnClickListener(new NickEditDeleteClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The enter view is only wired to onBtnEnterClick; no activity field receives it.
    view = finder.findRequiredView(source, R.id.nick_edit_enter, "method 'onBtnEnterClick'");
    nickEditBtnEnterView = view;
    view.setOnClickListener(new NickEditEnterClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.nickEditName = null;
    this.target.nickEditBtnDelete = null;
    this.target.title_bar = null;

    ((TextView) nickEditNameView).removeTextChangedListener(nickEditNameTextWatcher);
    nickEditNameTextWatcher = null;
    nickEditNameView = null;
    // Clearing the click listeners drops their references to the activity.
    nickEditBtnDeleteView.setOnClickListener(null);
    nickEditBtnDeleteView = null;
    nickEditBtnEnterView.setOnClickListener(null);
    nickEditBtnEnterView = null;

    this.target = null;
  }
}
