/*
 * Lets the user pick pictures or take a photo, and returns the chosen file paths. onCreate copies
 * limits from the intent into the static SelectorConfig, seeds the static SelectionManager
 * selection, and loads the gallery off the main thread into the grid. Taps toggle paths in
 * SelectionManager; the Done item and a returned photo both end in returnResults, which puts that
 * selection into the result. The camera file path survives recreation through the saved state.
 */
package com.cytadex.android.multiple_images_selector;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.multiple_images_selector.models.FolderManager;
import com.cytadex.android.multiple_images_selector.models.ImageItem;
import com.cytadex.android.multiple_images_selector.models.SelectionManager;
import com.cytadex.android.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Picks up to selector_max_image_number pictures of the phone's gallery (those larger than
 * selector_min_image_size bytes), or takes one with the camera when selector_show_camera is set.
 * Pictures of selector_initial_selected_list start selected; the chosen paths come back in
 * selector_results.
 */
public class ImagesSelectorActivity extends UDuiActivity implements AdapterView.OnItemClickListener {

    /**
     * Serves both as the camera permission request code and as the capture request code;
     * onActivityResult acts only on it.
     */
    private static final int REQUEST_CAMERA = 341;

    ContentResolver contentResolver;
    final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};

    private ImagesGridAdapter adapter;
    private File cameraFile;
    private Subscription imagesSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path of a photo being taken is restored, so a capture that returns to a recreated
        // activity can still be found; onSaveInstanceState writes it under this key.
        if (savedInstanceState != null && savedInstanceState.getString("selector_camera_file") != null) {
            cameraFile = new File(savedInstanceState.getString("selector_camera_file"));
        }
        setContentView(R.layout.activity_images_selector);
        Intent intent = getIntent();
        // Each missing extra keeps the value the static field already holds, which may be one set
        // by an earlier launch.
        SelectorConfig.maxImageNumber = intent.getIntExtra(SelectorConfig.KEY_MAX_IMAGE_NUMBER, SelectorConfig.maxImageNumber);
        SelectorConfig.minImageSize = intent.getIntExtra(SelectorConfig.KEY_MIN_IMAGE_SIZE, SelectorConfig.minImageSize);
        SelectorConfig.showCamera = intent.getBooleanExtra(SelectorConfig.KEY_SHOW_CAMERA, SelectorConfig.showCamera);
        // The selection is static and shared with the adapter and returnResults, so it is emptied
        // and then seeded with the caller's list before the grid is drawn.
        SelectionManager.selectedPaths.clear();
        ArrayList<String> initial = intent.getStringArrayListExtra(SelectorConfig.KEY_INITIAL_SELECTED_LIST);
        if (initial != null) {
            SelectionManager.selectedPaths.addAll(initial);
        }
        getTitleBar().addTextItem("完成", new ImagesDoneClickListener(this));
        adapter = new ImagesGridAdapter(this);
        GridView grid = (GridView) findViewById(R.id.selector_image_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        FolderManager.clearFolders();
        Observable<ImageItem> images = Observable.just("").flatMap(new ImagesLoader(this));
        // The gallery query runs on an io thread. Its items are gathered into one list and
        // delivered on the main thread, where the adapter may change; the subscription is kept for
        // onDestroy.
        imagesSubscription = images.toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImagesListSubscriber(adapter));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = adapter.getItem(position);
        if (item.isCamera() && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the camera grant it is asked for; the camera cell opens the camera once held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (item.isCamera()) {
            // The photo goes to a new timestamped file in the external cache dir, named in the
            // capture intent.
            cameraFile = new File(getExternalCacheDir(), "selector_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(camera, REQUEST_CAMERA);
        } else if (SelectionManager.isSelectedPath(item.path)
                || SelectionManager.selectedPaths.size() < SelectorConfig.maxImageNumber) {
            SelectionManager.toggleSelectedPath(item.path);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, "最多选择" + SelectorConfig.maxImageNumber + "张图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            // The photo is added only below the limit, but the picker returns either way, so with
            // the limit reached the earlier selection comes back without it.
            if (SelectionManager.selectedPaths.size() < SelectorConfig.maxImageNumber) {
                SelectionManager.selectedPaths.add(cameraFile.getAbsolutePath());
            }
            returnResults();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("selector_camera_file", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the delivery, so the subscriber no longer touches the adapter of a destroyed
        // activity.
        if (imagesSubscription != null) {
            imagesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    void returnResults() {
        Intent result = new Intent();
        // The selection is copied into an ArrayList, the type this extra takes; setResult must
        // come before finish to reach the caller.
        result.putStringArrayListExtra(SelectorConfig.KEY_RESULTS, new ArrayList<>(SelectionManager.selectedPaths));
        setResult(RESULT_OK, result);
        finish();
    }
}
