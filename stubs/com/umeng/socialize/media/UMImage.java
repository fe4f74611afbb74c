// Stand-in for Umeng share (not served): an image to share, here a drawable resource of the app.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Context context;
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.context = context.getApplicationContext();
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap asBitmap() {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
}
