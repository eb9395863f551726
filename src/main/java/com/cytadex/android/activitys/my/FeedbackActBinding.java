/*
 * Binds the feedback screen's views into FeedbackAct fields by id, wires the add-image and commit
 * views to debounced click listeners, and copies four hint strings from resources. unbind reverses
 * this: it clears the view fields and both listeners, then drops the target, so a second call
 * throws. The constructor must have run before unbind, because unbind dereferences the two saved
 * listener views.
 */
package com.cytadex.android.activitys.my;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.imagershowpicker.ImageShowPickerView;

public class FeedbackActBinding<T extends FeedbackAct> implements Unbinder {
  protected T target;

  /**
   * The raw add-image view is kept separately so unbind can still detach its listener after the
   * typed field has been nulled.
   */
  private View addImageView;

  private View commitView;

  public FeedbackActBinding(final T target, Finder finder, Object view, Resources res) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout and the field must change together.
    target.editIdea = finder.findRequiredViewAsType(view, R.id.edit_idea, "field 'editIdea'", EditText.class);
    target.title_bar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.radioGroup = finder.findRequiredViewAsType(view, R.id.feedback_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.tvIdeaCountnum = finder.findRequiredViewAsType(view, R.id.tv_idea_countnum, "field 'tvIdeaCountnum'", TextView.class);
    View addImg = finder.findRequiredView(view, R.id.iv_feedback_add_img, "field 'ivFeedbackAddImg' and method 'showImagePickerDialog'");
    target.ivFeedbackAddImg = finder.castView(addImg, R.id.iv_feedback_add_img, "field 'ivFeedbackAddImg'", ImageView.class);
    addImageView = addImg;
    // Taps reach target.showImagePickerDialog through FeedbackImageClick.
    addImg.setOnClickListener(new FeedbackImageClick(this,target));
    target.llFeedbackPics = finder.findRequiredViewAsType(view, R.id.ll_feedback_pics, "field 'llFeedbackPics'", LinearLayout.class);
    target.etComunicationMethod = finder.findRequiredViewAsType(view, R.id.et_comunication_method, "field 'etComunicationMethod'", EditText.class);
    View commit = finder.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onBtnCommit'");
    target.btnCommit = finder.castView(commit, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = commit;
    commit.setOnClickListener(new FeedbackCommitClick(this,target));
    target.mImageShowPickerView = finder.findRequiredViewAsType(view, R.id.imageShowPickerView, "field 'mImageShowPickerView'", ImageShowPickerView.class);

    // The hints are plain strings read once here; FeedbackTypeListener chooses among them when the
    // feedback type changes.
    target.defaultHint = res.getString(R.string.feedback_default_hint);
    target.goodHint = res.getString(R.string.feedback_good_hint);
    target.expericeHint = res.getString(R.string.feedback_experice_hint);
    target.otherHint = res.getString(R.string.feedback_other_hint);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editIdea = null;
    target.title_bar = null;
    target.radioGroup = null;
    target.tvIdeaCountnum = null;
    target.ivFeedbackAddImg = null;
    target.llFeedbackPics = null;
    target.etComunicationMethod = null;
    target.btnCommit = null;
    target.mImageShowPickerView = null;

    addImageView.setOnClickListener(null);
    addImageView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
