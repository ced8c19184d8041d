/*
 * Wraps a smooth scroll of albumList to a fixed position in a Runnable, so the scroll can run
 * later than it is created.
 */
package com.ralnera.image.fromgallery;

    class GridScrollRunnable implements Runnable {
        private final int position;
        final AlbumAdapter albumAdapter;

        GridScrollRunnable(AlbumAdapter albumAdapter, int position) {
            this.albumAdapter = albumAdapter;
            this.position = position;
        }

        @Override
        public void run() {
            this.albumAdapter.albumList.smoothScrollToPosition(this.position);
        }
    }
