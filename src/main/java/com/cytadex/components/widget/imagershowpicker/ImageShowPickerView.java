/*
 * A horizontal row of square image cells rebuilt by show from the images list, each with a delete
 * mark, plus a trailing add cell while below maxNum. addImage, addImages and removeImage change
 * the list and then call show; setNewData only replaces it, so show must follow. Clicks come back
 * through PickerDeleteListener and PickerAddListener.
 */
package com.cytadex.components.widget.imagershowpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of picked images, each with a "×" that removes it, and an add cell while fewer than
 * maxNum are picked. The images are drawn by the screen's ImageLoader.
 */
public class ImageShowPickerView extends LinearLayout {

    public interface PickerListener {
        void onAddImageClick(View addPickerView);
    }

    private ImageLoader imageLoader;
    private PickerListener pickerListener;
    private List<ImageBean> images = new ArrayList<>();
    /**
     * Cap on images held; addImage and addImages skip anything beyond it.
     */
    private int maxNum = 9;
    private boolean showAnim;
    private final int cellSize;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 72 dp in pixels; at density 2 a cell is 144 px square.
        cellSize = (int) (72 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageLoaderInterface(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(PickerListener listener) {
        this.pickerListener = listener;
    }

    public void setNewData(List<ImageBean> images) {
        // Keeps the caller's list object itself, so later changes on either side are shared; no
        // cells are rebuilt here.
        this.images = images;
    }

    public List<ImageBean> getImageList() {
        return images;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void addImage(ImageBean image) {
        if (images.size() < maxNum) {
            images.add(image);
        }
        show();
    }

    public void addImages(List<ImageBean> more) {
        for (ImageBean image : more) {
            if (images.size() < maxNum) {
                images.add(image);
            }
        }
        show();
    }

    void removeImage(int position) {
        // Rebuilding after removal renumbers the delete marks, so each still matches its image's
        // index.
        images.remove(position);
        show();
    }

    /**
     * Builds the cells for the images picked so far.
     */
    public void show() {
        // Every call discards all cells and makes new ones, so the row mirrors images as they are
        // now.
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            // The listener holds index i, valid until the list changes; show rebuilds it each
            // time.
            delete.setOnClickListener(new PickerDeleteListener(this, i));
            cell.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            // Without an ImageLoader the cell stays empty, with only its delete mark.
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i).getImageShowPickerUrl(), image);
            }
            addCell(cell);
        }
        if (images.size() < maxNum) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(new PickerAddListener(this));
            addCell(add);
        }
    }

    private void addCell(View cell) {
        LayoutParams lp = new LayoutParams(cellSize, cellSize);
        // The gap after each cell is an eighth of its size, 18 px for a 144 px cell.
        lp.rightMargin = cellSize / 8;
        addView(cell, lp);
        // With showAnim on, every cell fades in from transparent, including ones already shown
        // before the rebuild.
        if (showAnim) {
            cell.setAlpha(0f);
            cell.animate().alpha(1f).start();
        }
    }

    void onAddClick(View view) {
        if (pickerListener != null) {
            pickerListener.onAddImageClick(view);
        }
    }
}
