/*
 * Turns detected gestures on TouchImageViews1 into actions. A long press becomes a long click, a
 * fling starts a FlingAnimation, and a double tap animates the zoom between the limits. The view's
 * doubleTapListener, when set, gets first say on tap events.
 */
package com.ralnera.image.fromgallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        final TouchImageViews1 view;

        GestureListener(TouchImageViews1 touchImageViews1) {
            this.view = touchImageViews1;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            this.view.performLongClick();
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            // Only one fling runs at a time; the old one is stopped and its state reset before the
            // replacement starts.
            if (this.view.flingAnimation != null) {
                this.view.flingAnimation.cancel();
            }
            this.view.flingAnimation = new FlingAnimation(this.view, (int) velocityX, (int) velocityY);
            this.view.postOnAnimationCompat(this.view.flingAnimation);
            return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            if (this.view.doubleTapListener != null) {
                return this.view.doubleTapListener.onSingleTapConfirmed(motionEvent);
            }
            return this.view.performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            boolean consumed = this.view.doubleTapListener != null ? this.view.doubleTapListener.onDoubleTap(motionEvent) : false;
            // A double tap during a drag, pinch, fling or zoom animation does not zoom; it returns
            // whatever the listener answered.
            if (this.view.state != TouchState.NONE) {
                return consumed;
            }
            // toggle between the minimum and the maximum zoom
            float targetZoom = this.view.currentZoom == this.view.minZoom ? this.view.maxZoom : this.view.minZoom;
            // E.g. with min 1 and max 3, zoom 1 animates to 3, while 2.5 or 3 animates to 1; the
            // tap point is the focus.
            this.view.postOnAnimationCompat(new ZoomAnimation(this.view, targetZoom, motionEvent.getX(), motionEvent.getY(), false));
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            if (this.view.doubleTapListener != null) {
                return this.view.doubleTapListener.onDoubleTapEvent(motionEvent);
            }
            return false;
        }
    }
