/*
 * Hides the choice of scroller behind one fling API: below Gingerbread it uses Scroller, and from
 * Gingerbread up it uses OverScroller. Every method forwards to whichever one the constructor
 * created. FlingAnimation builds one per fling and polls computeScrollOffset and getCurrX/getCurrY
 * each frame.
 */
package com.ralnera.image.fromgallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    class ScrollerCompat {
        OverScroller overScroller;
        /**
         * Fixed at construction; only the scroller it selects is non-null.
         */
        boolean useScroller;
        Scroller scroller;
        final TouchImageViews1 touchImageView;

        public ScrollerCompat(TouchImageViews1 touchImageViews1, Context context) {
            this.touchImageView = touchImageViews1;
            // OverScroller only exists from API 9, so older devices fall back to Scroller.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                this.useScroller = true;
                this.scroller = new Scroller(context);
                return;
            }
            this.useScroller = false;
            this.overScroller = new OverScroller(context);
        }

        /**
         * The bounds limit where the fling can go; equal min and max pin that axis.
         */
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
            if (this.useScroller) {
                this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            } else {
                this.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            }
        }

        public void forceFinished(boolean finished) {
            if (this.useScroller) {
                this.scroller.forceFinished(finished);
            } else {
                this.overScroller.forceFinished(finished);
            }
        }

        public boolean isFinished() {
            return this.useScroller ? this.scroller.isFinished() : this.overScroller.isFinished();
        }

        /**
         * Returns true while the fling is still moving, which tells FlingAnimation to post another
         * frame.
         */
        public boolean computeScrollOffset() {
            boolean moving = true;
            if (this.useScroller) {
                moving = this.scroller.computeScrollOffset();
            } else {
                this.overScroller.computeScrollOffset();
                if (!this.overScroller.computeScrollOffset()) {
                    moving = false;
                }
            }
            return moving;
        }

        /**
         * Current position on the fling path, updated by computeScrollOffset.
         */
        public int getCurrX() {
            return this.useScroller ? this.scroller.getCurrX() : this.overScroller.getCurrX();
        }

        public int getCurrY() {
            return this.useScroller ? this.scroller.getCurrY() : this.overScroller.getCurrY();
        }
    }
