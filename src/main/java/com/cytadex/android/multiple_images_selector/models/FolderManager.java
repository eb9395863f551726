/*
 * Keeps process-wide static folder state. The folders list keeps insertion order for display, and
 * folderMap finds a folder by its path. addFolder updates both, and clearFolders empties both but
 * leaves currentFolder and currentIndex untouched.
 */
package com.cytadex.android.multiple_images_selector.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manage folders
 */

public class FolderManager {
    public static FolderItem currentFolder = null;
    public static int currentIndex;
    public static final List<FolderItem> folders = new ArrayList<>();
    public static final Map<String, FolderItem> folderMap = new HashMap<>();

    public static FolderItem getCurrentFolder() {
        return currentFolder;
    }

    public static void setCurrentFolder(FolderItem currentFolder, int currentIndex) {
        FolderManager.currentFolder = currentFolder;
        FolderManager.currentIndex = currentIndex;
    }

    public static void clearFolders() {
        folders.clear();
        folderMap.clear();
    }

    public static void addFolder(FolderItem folder) {
        folders.add(folder);
        // For a duplicate path, the map keeps the newer folder while the list holds both.
        folderMap.put(folder.path, folder);
    }

    /**
     * Returns null for an unknown path, which ImagesLoader takes as the cue to create and register
     * a new folder.
     */
    public static FolderItem getFolderByPath(String path) {
        if (folderMap.containsKey(path)) {
            return folderMap.get(path);
        } else {
            return null;
        }
    }

}
