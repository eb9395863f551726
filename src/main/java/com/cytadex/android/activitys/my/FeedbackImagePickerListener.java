/*
 * Handles the image picker on FeedbackAct: tapping an image opens ShowImagesActivity at that
 * image, tapping add asks the activity to show its picker dialog, and after a delete it switches
 * between the picker and the llFeedbackPics layout.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.view.View;

import com.cytadex.components.widget.imagershowpicker.ImageShowPickerItem;
import com.cytadex.components.widget.imagershowpicker.ImageShowPickerListener;

import java.util.ArrayList;
import java.util.List;

class FeedbackImagePickerListener implements ImageShowPickerListener {

    final FeedbackAct activity;

    FeedbackImagePickerListener(FeedbackAct activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(List<ImageShowPickerItem> imageEntities, int k, int w) {
        // 跳转图片放大预览Activity
        Intent intent = new Intent(activity, ShowImagesActivity.class);
        // The raw cast requires the list to be an ArrayList at run time; any other List type
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("IMAGE_EXTRA", (ArrayList) imageEntities);
        intent.putExtra("IMAGE_INDEX_EXTRA", k);
        activity.startActivity(intent);
    }

    @Override
    public void onAddClick(int k) {
        activity.showImagePickerDialog();
    }

    @Override
    public void onDelete(int position, int k) {

        // An empty list hides the picker and brings back llFeedbackPics; if any image remains, the
        // picker stays shown and llFeedbackPics stays hidden.
        if(activity.mImageShowPickerView.getImageList().isEmpty()){
            activity.mImageShowPickerView.setVisibility(View.GONE);
            activity.llFeedbackPics.setVisibility(View.VISIBLE);
        }else{
            activity.mImageShowPickerView.setVisibility(View.VISIBLE);
            activity.llFeedbackPics.setVisibility(View.GONE);
        }
    }
}
