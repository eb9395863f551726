/*
 * Queries the device's external image store for images larger than SelectorConfig.minImageSize,
 * newest first, and returns them as an Observable. Along the way it fills FolderManager's shared
 * static lists with an all-images folder and one folder per parent directory. As an RxJava Func1,
 * it receives a String through call and passes it to queryImages. The resolver and projection come
 * from the activity.
 */
package com.cytadex.android.multiple_images_selector;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.android.multiple_images_selector.models.FolderItem;
import com.cytadex.android.multiple_images_selector.models.FolderManager;
import com.cytadex.android.multiple_images_selector.models.ImageItem;
import com.cytadex.android.multiple_images_selector.models.SelectionManager;
import com.cytadex.android.multiple_images_selector.utilities.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Using RxJava to load images from phone storage and group them into folders.
 */

class ImagesLoader implements Func1 {
    /**
     * Supplies the content resolver, query projection and string resources; queryImages also
     * stores the resolver back on it.
     */
    final ImagesSelectorActivity activity;

    ImagesLoader(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument must be a String, or the cast throws ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return queryImages((String) o);
    }

    public Observable<ImageItem> queryImages(String folderPath) {
        List<ImageItem> images = new ArrayList<>();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // MediaStore's _size column is in bytes, so with the default of 50000 a 40000-byte image
        // is left out.
        String selection = "_size > " + SelectorConfig.minImageSize;
        activity.contentResolver = activity.getContentResolver();
        // Sorting by date_added DESC makes the returned list and every folder's list newest-first,
        // and makes each folder's cover its newest image.
        Cursor cursor = activity.contentResolver.query(imagesUri,
                activity.projection, selection, null, "date_added DESC");

        // A null cursor leaves images empty, so the Observable completes without emitting.
        if (cursor == null) {
            Log.d("ImageSelector", "call: Empty images");
        } else if (cursor.moveToFirst()) {
            FolderItem defaultFolder = null;
            // Get columns
            int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);

            try {
            do {
                String path = cursor.getString(pathColumn);
                String name = cursor.getString(nameColumn);
                long dateTime = cursor.getLong(dateColumn);

                ImageItem image = new ImageItem(name, path, dateTime);
                // defaultFolder is assigned only on a row where FolderManager holds no folders, so
                // the loop expects the folders to be cleared before the query. The all-images
                // folder takes index 0 and map key "", and the camera item, when enabled, goes
                // first in both lists.
                if (FolderManager.folders.size() == 0) {
                    FolderManager.currentIndex = 0;
                    defaultFolder = new FolderItem(activity.getString(R.string.selector_folder_all), "", path);
                    FolderManager.addFolder(defaultFolder);

                    if (SelectorConfig.showCamera) {
                        images.add(SelectionManager.CAMERA_ITEM);
                        defaultFolder.addImage(SelectionManager.CAMERA_ITEM);
                    }
                }
                images.add(image);
                defaultFolder.addImage(image);

                // Folders are keyed by parent directory: /sdcard/DCIM/Camera/a.jpg gives key
                // /sdcard/DCIM/Camera and name Camera, and a.jpg, as the newest image there,
                // becomes the cover.
                File imageFile = new File(path);
                File folderFile = imageFile.getParentFile();
                String folderName = folderFile.getAbsolutePath();

                FolderItem folder = FolderManager.getFolderByPath(folderName);
                if (folder == null) {
                    folder = new FolderItem(PathUtils.getFileName(folderName), folderName, path);
                    FolderManager.addFolder(folder);
                }
                folder.addImage(image);

            } while (cursor.moveToNext());
            } finally {
                // Closes the cursor even if reading a row throws.
                cursor.close();
            }
        } else {
            // A cursor with no rows is closed here without creating any folders.
            cursor.close();
        }

        // Emits the collected images in order, with the camera item first when it was added.
        return Observable.from(images);
    }
}
