/*
 * Receives the image path tapped in the grid, through GalleryPathClickListener.
 */
package com.ralnera.image.fromgallery;

    public interface PathSelectionCallback {
        void onPathSelected(String str);
    }
