/*
 * Feeds pinch gestures into TouchImageViews1. The state is ZOOM while pinching, and each step
 * scales around the focus point. At the end, a zoom outside the limits animates back.
 */
package com.ralnera.image.fromgallery;

import android.view.ScaleGestureDetector;

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final TouchImageViews1 view;

        ScaleListener(TouchImageViews1 touchImageViews1) {
            this.view = touchImageViews1;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // ZOOM keeps TouchHandler from treating the pinch fingers as a drag.
            this.view.setState(TouchState.ZOOM);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // getScaleFactor is the change since the previous step, so successive calls compound.
            this.view.scaleImage(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), true);
            if (this.view.updateListener != null) {
                this.view.updateListener.onUpdate();
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            this.view.setState(TouchState.NONE);
            boolean animate = false;
            float targetZoom = this.view.currentZoom;
            // bring the zoom back into the allowed range
            if (this.view.currentZoom > this.view.maxZoom) {
                targetZoom = this.view.maxZoom;
                animate = true;
            } else if (this.view.currentZoom < this.view.minZoom) {
                targetZoom = this.view.minZoom;
                animate = true;
            }
            if (animate) {
                // E.g. with max 3, a pinch ending at 3.4 animates to 3 around the view's center;
                // within range nothing is posted.
                this.view.postOnAnimationCompat(new ZoomAnimation(this.view, targetZoom, this.view.viewWidth / 2, this.view.viewHeight / 2, true));
            }
        }
    }
