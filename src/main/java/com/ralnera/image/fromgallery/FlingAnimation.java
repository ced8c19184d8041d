/*
 * Drives a fling of the zoomed image. The constructor computes translation bounds from the current
 * matrix and starts a scroller. Then run, posted once per animation frame, applies the scroller's
 * movement to the view's matrix. The view holds the running instance in flingAnimation so that a
 * new touch or fling can cancel it.
 */
package com.ralnera.image.fromgallery;

import android.graphics.Matrix;

    class FlingAnimation implements Runnable {
        ScrollerCompat scroller;
        int lastX;
        int lastY;
        final TouchImageViews1 view;

        FlingAnimation(TouchImageViews1 touchImageViews1, int velocityX, int velocityY) {
            this.view = touchImageViews1;
            touchImageViews1.setState(TouchState.FLING);
            this.scroller = new ScrollerCompat(touchImageViews1, touchImageViews1.context);
            touchImageViews1.matrix.getValues(touchImageViews1.matrixValues);
            int startX = (int) touchImageViews1.matrixValues[Matrix.MTRANS_X];
            int startY = (int) touchImageViews1.matrixValues[Matrix.MTRANS_Y];
            int minX;
            int maxX;
            // A wider image may slide from viewWidth minus its width up to 0, so no gap shows at
            // either side; e.g. view 1000 and image 1500 give -500..0. A narrower image gets min
            // equal to max, so it does not move on that axis.
            if (touchImageViews1.getImageWidth() > touchImageViews1.viewWidth) {
                minX = touchImageViews1.viewWidth - (int) touchImageViews1.getImageWidth();
                maxX = 0;
            } else {
                maxX = startX;
                minX = startX;
            }
            int minY;
            int maxY;
            if (touchImageViews1.getImageHeight() > touchImageViews1.viewHeight) {
                minY = touchImageViews1.viewHeight - (int) touchImageViews1.getImageHeight();
                maxY = 0;
            } else {
                maxY = startY;
                minY = startY;
            }
            this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            // Seeding last with the start values makes the first frame's delta relative to where
            // the fling began.
            this.lastX = startX;
            this.lastY = startY;
        }

        public void cancel() {
            // Once run has seen the fling finish, scroller is null and cancel does nothing.
            if (this.scroller != null) {
                this.view.setState(TouchState.NONE);
                this.scroller.forceFinished(true);
            }
        }

        @Override
        public void run() {
            if (this.view.updateListener != null) {
                this.view.updateListener.onUpdate();
            }
            if (this.scroller.isFinished()) {
                this.scroller = null;
            } else if (this.scroller.computeScrollOffset()) {
                int currX = this.scroller.getCurrX();
                int currY = this.scroller.getCurrY();
                int deltaX = currX - this.lastX;
                int deltaY = currY - this.lastY;
                this.lastX = currX;
                this.lastY = currY;
                this.view.matrix.postTranslate(deltaX, deltaY);
                this.view.fixTranslation();
                this.view.setImageMatrix(this.view.matrix);
                this.view.postOnAnimationCompat(this);
            }
        }
    }
