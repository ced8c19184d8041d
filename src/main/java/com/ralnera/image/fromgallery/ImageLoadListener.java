/*
 * Image loading listener bound to an ImageListHolder; on completion it only runs the default
 * handling, so loading behaves as with the plain listener.
 */
package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

    class ImageLoadListener extends SimpleImageLoadingListener {
        final ImageListHolder holder;

        ImageLoadListener(ImageListHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
        }
    }
