/*
 * Starts a new SavePhotoTask on each tap; persistPhoto does not read the string argument passed
 * here.
 */
package com.ralnera.image.fromgallery;

import android.view.View;

    class SaveClickListener implements View.OnClickListener {
        final ActGallery gallery;

        SaveClickListener(ActGallery gallery) {
            this.gallery = gallery;
        }

        @Override
        public void onClick(View view) {
            new SavePhotoTask(this.gallery).execute(new String[]{"abcd"});
        }
    }
