package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.view.View;

    /**
     * Bound to a GalleryAdapter; its override only passes the call through to the superclass.
     */
    class AdapterImageLoadListener extends com.a.a.b.f.c {
        final GalleryAdapter adapter;

        AdapterImageLoadListener(GalleryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void a(String str, View view, Bitmap bitmap) {
            super.a(str, view, bitmap);
        }
    }
