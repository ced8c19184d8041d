package com.ralnera.image.fromgallery;

import android.widget.AbsListView;

    class GalleryScrollListener implements AbsListView.OnScrollListener {
        final AlbumAdapter albumAdapter;

        GalleryScrollListener(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        }

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // Any scroll state change, including going idle, sets userScrolled; an album click
            // clears it again.
            this.albumAdapter.userScrolled = true;
        }
    }
