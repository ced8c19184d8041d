package com.ralnera.image.fromgallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

    /**
     * Image view that fits its picture and lets it be zoomed by pinch and double tap and moved by
     * drag and fling, never past the view's edges. currentZoom is relative to the fitted size.
     */
    public class TouchImageViews1 extends ImageView {
        // How far a pinch may overshoot minZoom and maxZoom before ScaleListener brings it back.
        private static final float OVERSHOOT_MIN = 0.75f;
        private static final float OVERSHOOT_MAX = 1.25f;

        Context context;
        Matrix matrix = new Matrix();
        float[] matrixValues = new float[9];
        TouchState state = TouchState.NONE;
        float currentZoom = 1.0f;
        float minZoom = 1.0f;
        float maxZoom = 3.0f;
        int viewWidth;
        int viewHeight;
        ScaleGestureDetector scaleDetector;
        GestureDetector gestureDetector;
        FlingAnimation flingAnimation;
        OnTouchListener userTouchListener;
        ImageUpdateCallback updateListener;
        GestureDetector.OnDoubleTapListener doubleTapListener;

        public TouchImageViews1(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
            this.gestureDetector = new GestureDetector(context, new GestureListener(this));
            setScaleType(ScaleType.MATRIX);
            super.setOnTouchListener(new TouchHandler(this));
        }

        @Override
        public void setOnTouchListener(OnTouchListener listener) {
            this.userTouchListener = listener;
        }

        @Override
        public void setImageBitmap(Bitmap bitmap) {
            super.setImageBitmap(bitmap);
            fitImageToView();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.viewWidth = w;
            this.viewHeight = h;
            fitImageToView();
        }

        void setState(TouchState state) {
            this.state = state;
        }

        // Scales the picture to fit the view, centred, at minZoom.
        private void fitImageToView() {
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || this.viewWidth == 0 || this.viewHeight == 0) {
                return;
            }
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float scale = Math.min(this.viewWidth / width, this.viewHeight / height);
            this.matrix.setScale(scale, scale);
            this.matrix.postTranslate((this.viewWidth - width * scale) / 2, (this.viewHeight - height * scale) / 2);
            this.currentZoom = this.minZoom;
            setImageMatrix(this.matrix);
        }

        float getImageWidth() {
            Drawable drawable = getDrawable();
            this.matrix.getValues(this.matrixValues);
            return drawable == null ? 0 : drawable.getIntrinsicWidth() * this.matrixValues[Matrix.MSCALE_X];
        }

        float getImageHeight() {
            Drawable drawable = getDrawable();
            this.matrix.getValues(this.matrixValues);
            return drawable == null ? 0 : drawable.getIntrinsicHeight() * this.matrixValues[Matrix.MSCALE_Y];
        }

        /**
         * Multiplies the zoom by factor about the focus, kept within minZoom..maxZoom, or within
         * the overshoot allowed around them when allowOvershoot is set.
         */
        void scaleImage(double factor, float focusX, float focusY, boolean allowOvershoot) {
            float lower = allowOvershoot ? OVERSHOOT_MIN * this.minZoom : this.minZoom;
            float upper = allowOvershoot ? OVERSHOOT_MAX * this.maxZoom : this.maxZoom;
            float startZoom = this.currentZoom;
            this.currentZoom = (float) (this.currentZoom * factor);
            if (this.currentZoom > upper) {
                this.currentZoom = upper;
            } else if (this.currentZoom < lower) {
                this.currentZoom = lower;
            }
            float scale = this.currentZoom / startZoom;
            this.matrix.postScale(scale, scale, focusX, focusY);
            fixScaleTranslation();
        }

        // A drag moves a side only where the picture is larger than the view.
        float clampDragDelta(float delta, float viewSize, float contentSize) {
            return contentSize <= viewSize ? 0 : delta;
        }

        // The shift that brings a translation back within its allowed range.
        private static float translationFix(float translation, float viewSize, float contentSize) {
            float min = Math.min(0, viewSize - contentSize);
            float max = Math.max(0, viewSize - contentSize);
            return translation < min ? min - translation : translation > max ? max - translation : 0;
        }

        // Keeps the picture's edges from moving inside the view, and a smaller picture inside it.
        void fixTranslation() {
            float width = getImageWidth();
            float height = getImageHeight();
            this.matrix.postTranslate(translationFix(this.matrixValues[Matrix.MTRANS_X], this.viewWidth, width),
                    translationFix(this.matrixValues[Matrix.MTRANS_Y], this.viewHeight, height));
        }

        // After a zoom: centres a side smaller than the view, then fixes the translation.
        void fixScaleTranslation() {
            float width = getImageWidth();
            float height = getImageHeight();
            if (width < this.viewWidth) {
                this.matrixValues[Matrix.MTRANS_X] = (this.viewWidth - width) / 2;
            }
            if (height < this.viewHeight) {
                this.matrixValues[Matrix.MTRANS_Y] = (this.viewHeight - height) / 2;
            }
            this.matrix.setValues(this.matrixValues);
            fixTranslation();
        }

        // A view point in bitmap coordinates, clipped to the bitmap when clip is set.
        PointF transformTouchToBitmap(float x, float y, boolean clip) {
            Matrix inverse = new Matrix();
            this.matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            Drawable drawable = getDrawable();
            if (clip && drawable != null) {
                point[0] = Math.min(Math.max(point[0], 0), drawable.getIntrinsicWidth());
                point[1] = Math.min(Math.max(point[1], 0), drawable.getIntrinsicHeight());
            }
            return new PointF(point[0], point[1]);
        }

        PointF transformBitmapToTouch(float x, float y) {
            float[] point = {x, y};
            this.matrix.mapPoints(point);
            return new PointF(point[0], point[1]);
        }

        void postOnAnimationCompat(Runnable runnable) {
            postOnAnimation(runnable);
        }
    }
