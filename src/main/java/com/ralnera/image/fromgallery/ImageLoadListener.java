package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.view.View;

    /**
     * Holds an ImageListHolder; its override only passes the call through to the superclass.
     */
    class ImageLoadListener extends com.a.a.b.f.c {
        final ImageListHolder holder;

        ImageLoadListener(ImageListHolder holder) {
            this.holder = holder;
        }

        @Override
        public void a(String str, View view, Bitmap bitmap) {
            super.a(str, view, bitmap);
        }
    }
