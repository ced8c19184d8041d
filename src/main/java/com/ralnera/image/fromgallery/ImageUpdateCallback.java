/*
 * Notified by TouchImageViews1 helpers after touch events, pinch steps and animation frames.
 */
package com.ralnera.image.fromgallery;

    public interface ImageUpdateCallback {
        void onUpdate();
    }
