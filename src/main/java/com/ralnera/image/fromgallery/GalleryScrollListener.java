/*
 * Sets AlbumAdapter.userScrolled when the list scrolls; GalleryItemClickListener clears it before
 * its own album scroll.
 */
package com.ralnera.image.fromgallery;

import android.widget.AbsListView;

    class GalleryScrollListener implements AbsListView.OnScrollListener {
        final AlbumAdapter albumAdapter;

        GalleryScrollListener(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any state change sets the flag, including the change back to idle, since scrollState
            // is not checked.
            this.albumAdapter.userScrolled = true;
        }
    }
