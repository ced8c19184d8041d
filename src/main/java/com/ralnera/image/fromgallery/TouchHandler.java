/*
 * Central touch handler for TouchImageViews1. Every event goes first to the scale and gesture
 * detectors, then single-finger drags pan the image matrix. Finally the matrix is applied and the
 * user and update listeners are told. Dragging only runs while the state is NONE, DRAG or FLING,
 * so pinch zoom and zoom animations are not disturbed.
 */
package com.ralnera.image.fromgallery;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

    class TouchHandler implements View.OnTouchListener {
        /**
         * Finger position of the previous event, used to turn moves into deltas.
         */
        private PointF lastTouch = new PointF();
        final TouchImageViews1 view;

        TouchHandler(TouchImageViews1 touchImageViews1) {
            this.view = touchImageViews1;
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View v, MotionEvent motionEvent) {
            this.view.scaleDetector.onTouchEvent(motionEvent);
            this.view.gestureDetector.onTouchEvent(motionEvent);
            PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
            if (this.view.state == TouchState.NONE || this.view.state == TouchState.DRAG || this.view.state == TouchState.FLING) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.lastTouch.set(pointF);
                        // A new touch stops any fling so the finger takes over at once.
                        if (this.view.flingAnimation != null) {
                            this.view.flingAnimation.cancel();
                        }
                        this.view.setState(TouchState.DRAG);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        this.view.setState(TouchState.NONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (this.view.state == TouchState.DRAG) {
                            float deltaX = pointF.x - this.lastTouch.x;
                            float deltaY = pointF.y - this.lastTouch.y;
                            // clampDragDelta limits each delta using the view and image sizes
                            // along that axis.
                            float dragX = this.view.clampDragDelta(deltaX, this.view.viewWidth, this.view.getImageWidth());
                            float dragY = this.view.clampDragDelta(deltaY, this.view.viewHeight, this.view.getImageHeight());
                            this.view.matrix.postTranslate(dragX, dragY);
                            this.view.fixTranslation();
                            // Stores the raw finger position, not the clamped one, so each delta
                            // is measured from the finger's previous place.
                            this.lastTouch.set(pointF.x, pointF.y);
                            break;
                        }
                        break;
                }
            }
            this.view.setImageMatrix(this.view.matrix);
            if (this.view.userTouchListener != null) {
                this.view.userTouchListener.onTouch(v, motionEvent);
            }
            if (this.view.updateListener != null) {
                this.view.updateListener.onUpdate();
            }
            // Returning true keeps the rest of this gesture's events coming to this listener.
            return true;
        }
    }
