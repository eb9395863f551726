/*
 * Click handler for the comment text; it keeps the fragment, but its onClick body is empty, so
 * taps do nothing.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.view.View;

final class CommentTextClickListener implements View.OnClickListener
{
  final CommentFragment fragment;

  CommentTextClickListener(CommentFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {

  }
}
