/*
 * Completion listener handed to the image loader for each GalleryAdapter cell; it keeps a
 * reference to that adapter.
 */
package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

    class AdapterImageLoadListener extends SimpleImageLoadingListener {
        final GalleryAdapter adapter;

        AdapterImageLoadListener(GalleryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Adds nothing beyond the superclass's default completion handling.
            super.onLoadingComplete(imageUri, view, loadedImage);
        }
    }
