package com.ralnera.image.fromgallery;

    /**
     * What TouchImageViews1 is doing: nothing, a drag, a pinch, a fling or a zoom animation.
     */
    enum TouchState {
        NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
    }
