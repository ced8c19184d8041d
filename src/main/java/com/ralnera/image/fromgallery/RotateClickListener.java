package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import zennolia.fairybar.callgame.AppUtils;

    class RotateClickListener implements View.OnClickListener {
        final ActGallery gallery;

        RotateClickListener(ActGallery gallery) {
            this.gallery = gallery;
        }

        @Override
        public void onClick(View view) {
            // Rotates the shared AppUtils.photo a quarter turn, which swaps its sides, e.g.
            // 400x300 becomes 300x400. Any exception, such as a null photo, leaves both photo and
            // view unchanged.
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0f);
                AppUtils.photo = Bitmap.createBitmap(AppUtils.photo, 0, 0, AppUtils.photo.getWidth(), AppUtils.photo.getHeight(), matrix, true);
                this.gallery.cropImageView.setImageBitmap(AppUtils.photo);
            } catch (Exception e) {
            }
        }
    }
