/*
 * Maps the checked feedback-type radio button to a numeric questionType on FeedbackAct and changes
 * the idea field's hint to match.
 */
package com.cytadex.android.activitys.my;

import android.support.annotation.IdRes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class FeedbackTypeListener implements RadioGroup.OnCheckedChangeListener {
    final FeedbackAct activity;

    FeedbackTypeListener(FeedbackAct target) {
        this.activity = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The button is found by the group's current checked id rather than the argument, and the
        // type is chosen by comparing the button's visible text.
        checkedId = group.getCheckedRadioButtonId();
        RadioButton radButton = (RadioButton) activity.findViewById(checkedId);
        if(radButton.getText().equals("商品问题")){
            activity.questionType = 1;
            activity.editIdea.setHint(activity.goodHint);
        }else if(radButton.getText().equals("体验问题")){
            activity.questionType = 2;
            activity.editIdea.setHint(activity.expericeHint);
        }else if(radButton.getText().equals("其他")){
            activity.questionType = 0;
            activity.editIdea.setHint(activity.otherHint);
        }else{
            // Text that matches none of the three labels sets questionType to -1 and restores the
            // default hint.
            activity.questionType = -1;
            activity.editIdea.setHint(activity.defaultHint);
        }
    }
}
