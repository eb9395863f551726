package com.cytadex.android.multiple_images_selector;

import java.util.ArrayList;

/**
 * Configuration

 */

public class SelectorConfig {
    /**
     * Maximum number of selectable images
     */
    public static int maxImageNumber = 9;
    /**
     * Show camera or not?
     */
    public static boolean showCamera = true;
    /**
     * Result of current selected images
     */
    public static ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Minimum size of images to be shown
     */
    public static int minImageSize = 50000;
 /**
  * Marker path for the camera item; isCamera matches on it, so it must differ from any real image
  * path.
  */
 public static final String CAMERA_PATH = "/CAMERA/CAMERA";
    // Keys
    public static final String KEY_MAX_IMAGE_NUMBER = "selector_max_image_number";
    /**
     * Goes with minImageSize, which is a byte threshold in the images query.
     */
    public static final String KEY_MIN_IMAGE_SIZE = "selector_min_image_size";
    public static final String KEY_SHOW_CAMERA = "selector_show_camera";
    public static final String KEY_RESULTS = "selector_results";
    public static final String KEY_INITIAL_SELECTED_LIST = "selector_initial_selected_list";
}
