// Stand-in for Umeng share's UMImage: a share's thumbnail, never sent (see ShareAction).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resourceId) {
    }
}
