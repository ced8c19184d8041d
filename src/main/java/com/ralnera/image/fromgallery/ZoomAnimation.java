/*
 * Animates the zoom toward a target over 500 ms, one step per animation frame. Each step scales
 * the matrix to the eased zoom and slides the tapped bitmap point from where it started toward the
 * view's center. The state stays ANIMATE_ZOOM until the last frame sets NONE.
 */
package com.ralnera.image.fromgallery;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

    class ZoomAnimation implements Runnable {
        private long startTime;
        private float startZoom;
        private float targetZoom;
        private AccelerateDecelerateInterpolator interpolator;
        private float focusX;
        private float focusY;
        private boolean keepCentered;
        private PointF startFocus;
        private PointF endFocus;
        final TouchImageViews1 view;

        ZoomAnimation(TouchImageViews1 touchImageViews1, float zoom, float touchX, float touchY, boolean centered) {
            this.view = touchImageViews1;
            this.interpolator = new AccelerateDecelerateInterpolator();
            touchImageViews1.setState(TouchState.ANIMATE_ZOOM);
            this.startTime = System.currentTimeMillis();
            this.startZoom = touchImageViews1.currentZoom;
            this.targetZoom = zoom;
            this.keepCentered = centered;
            // The focus is kept in bitmap coordinates so it can be tracked while the scale
            // changes. startFocus is where that point sits in the view now, and endFocus is the
            // view center, using integer halves such as 1081/2 = 540.
            PointF bitmapPoint = touchImageViews1.transformTouchToBitmap(touchX, touchY, false);
            this.focusX = bitmapPoint.x;
            this.focusY = bitmapPoint.y;
            this.startFocus = touchImageViews1.transformBitmapToTouch(this.focusX, this.focusY);
            this.endFocus = new PointF(touchImageViews1.viewWidth / 2, touchImageViews1.viewHeight / 2);
        }

        // progress over 500 ms, eased in and out
        private float interpolatedProgress() {
            return this.interpolator.getInterpolation(Math.min(1.0f, (System.currentTimeMillis() - this.startTime) / 500.0f));
        }

        private void applyFocusStep(float progress) {
            PointF pointF = new PointF(this.startFocus.x + ((this.endFocus.x - this.startFocus.x) * progress), this.startFocus.y + ((this.endFocus.y - this.startFocus.y) * progress));
            PointF current = this.view.transformBitmapToTouch(this.focusX, this.focusY);
            // Moves the matrix so the focus lands on the interpolated point, e.g. from (200,300)
            // toward (540,960) at progress 0.5 it aims at (370,630).
            this.view.matrix.postTranslate(pointF.x - current.x, pointF.y - current.y);
        }

        private double interpolatedZoom(float progress) {
            // Returns the eased zoom divided by the current zoom, a factor rather than an absolute
            // value; e.g. start 1, target 3 and progress 0.5 want 2, which at currentZoom 1.6
            // gives 1.25.
            return (double) (this.startZoom + ((this.targetZoom - this.startZoom) * progress)) / this.view.currentZoom;
        }

        @Override
        public void run() {
            float interpolatedProgress = interpolatedProgress();
            double interpolatedZoom = interpolatedZoom(interpolatedProgress);
            this.view.scaleImage(interpolatedZoom, this.focusX, this.focusY, this.keepCentered);
            applyFocusStep(interpolatedProgress);
            this.view.fixScaleTranslation();
            this.view.setImageMatrix(this.view.matrix);
            if (this.view.updateListener != null) {
                this.view.updateListener.onUpdate();
            }
            // The interpolator maps input 1 to 1, so the last frame asks for exactly targetZoom
            // and then stops reposting.
            if (interpolatedProgress < 1.0f) {
                this.view.postOnAnimationCompat(this);
            } else {
                this.view.setState(TouchState.NONE);
            }
        }
    }
