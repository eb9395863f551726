/*
 * Fragment that shows one picture enlarged. newInstance stores the image URL in the arguments
 * bundle, onCreate reads it back, and onCreateView inflates the layout and has Glide load the URL
 * into the main ImageView with no animation.
 */
package com.cytadex.android.activitys.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.android.widget.zoom.ZoomController;

public class PictureSlideFragment extends Fragment {// 图片放大显示

    private String url;

    private ZoomController zoomView;

    private ImageView imageView;

    /**
     * Keeping the URL in the arguments rather than in a constructor lets it survive when the
     * system recreates the fragment.
     */
    public static PictureSlideFragment newInstance(String Url) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString("url", Url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        } else {
            // Without arguments, a fixed default image address is loaded instead.
            url = "http://www.zhagame.com/wp-content/uploads/2016/01/JarvanIV_6.jpg";
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_picture_slide, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.iv_main_pic);
        // Glide is tied to the host activity, so the load follows that activity's lifecycle.
        com.bumptech.glide.Glide.with(getActivity()).load(url).dontAnimate().into(imageView);
        return rootView;
    }

}
