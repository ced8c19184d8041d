/*
 * Runs the crop step off the UI thread. onPreExecute shows cropLayout, doInBackground calls
 * gallery.cropImage with imagePath, and onPostExecute shows ActGallery.cachedBitmap and swaps
 * cropLayout for buttonLayout.
 */
package com.ralnera.image.fromgallery;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import zennolia.fairybar.callgame.AppUtils;

    class LoadBitmapTask extends AsyncTask {
        final ActGallery gallery;

        LoadBitmapTask(ActGallery gallery) {
            this.gallery = gallery;
        }

        protected Bitmap loadBitmap(String... params) {
            this.gallery.cropImage(true, this.gallery.imagePath);
            // The result is always null; the bitmap shown afterward comes from
            // ActGallery.cachedBitmap.
            return null;
        }

        protected void showBitmap(Bitmap bitmap) {
            // AppUtils.photo is replaced even when cachedBitmap is null, and the layouts switch
            // either way.
            AppUtils.photo = ActGallery.cachedBitmap;
            if (AppUtils.photo != null) {
                this.gallery.cropImageView.setImageBitmap(ActGallery.cachedBitmap);
            }
            this.gallery.cropLayout.setVisibility(View.GONE);
            this.gallery.buttonLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object... params) {
            return loadBitmap((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showBitmap((Bitmap) result);
        }

        @Override
        @SuppressLint("NewApi")
        protected void onPreExecute() {
            super.onPreExecute();
            this.gallery.cropLayout.setVisibility(View.VISIBLE);
        }
    }
