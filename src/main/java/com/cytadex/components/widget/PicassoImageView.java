/*
 * Image view that downloads its picture with Picasso and supports zooming through a
 * PhotoViewAttacher, which every constructor creates. setImageUrl only stores the URL. Loading
 * starts either when a lazy view is attached to a window or when reload is called. The view is its
 * own Picasso callback: on success it closes the optional loading dialog, marks the image as
 * loaded and refreshes the attacher. Detaching from the window cancels the pending request.
 */
package com.cytadex.components.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PicassoImageView extends ImageView implements Callback {
    private Picasso picasso;
    private String imageUrl;
    private Dialog loadingDialog;
    private PhotoViewAttacher photoViewAttacher;
    private boolean loaded = false;
    private boolean lazyLoad = false;

    public PicassoImageView(Context context) {
        super(context);
        initAttacher();
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttacher();
    }

    public PicassoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttacher();
    }

    private void initAttacher() {
        this.photoViewAttacher = new PhotoViewAttacher(this);
    }

    /**
     * A null or empty URL throws, and once a load has succeeded further calls do nothing. The
     * Picasso instance is fetched on first use and reused after that.
     */
    private void loadImage() {
        if (this.imageUrl == null || "".equals(this.imageUrl)) {
            throw new NullPointerException("imageUrl is not null.");
        } else if (!this.loaded) {
            if (this.picasso == null) {
                this.picasso = Picasso.with(getContext());
            }
            if (this.loadingDialog != null) {
                this.loadingDialog.show();
            }
            this.picasso.load(this.imageUrl).into(this, this);
        }
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // Nothing resets loaded, so once it is set later loads are blocked, even after a new URL
        // is set.
        this.loaded = true;
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // The attacher is updated so its zoom state fits the newly set drawable.
        this.photoViewAttacher.update();
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        Log.d(PicassoImageView.class.getSimpleName(), "image download error.");
    }

    public void reload() {
        this.loadImage();
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.lazyLoad && this.imageUrl != null && !"".equals(this.imageUrl)) {
            loadImage();
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No request can be pending if Picasso was never created, so the dialog is only dismissed
        // here when Picasso was created.
        if (this.picasso != null) {
            this.picasso.cancelRequest(this);
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        }
    }

    public void setImageUrl(String imageUrl) {
        this.setImageUrl(imageUrl, true);
    }

    /**
     * With isLazy false nothing loads automatically, and the caller has to call reload.
     */
    public void setImageUrl(String imageUrl, boolean isLazy) {
        this.imageUrl = imageUrl;
        this.lazyLoad = isLazy;
    }

    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }
}
