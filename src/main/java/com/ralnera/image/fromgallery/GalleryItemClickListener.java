/*
 * Handles a tap on an album. When albumClickEnabled is set, it clears userScrolled, scrolls the
 * album list to that position and opens the album's path.
 */
package com.ralnera.image.fromgallery;

import android.view.View;
import android.widget.AdapterView;

    class GalleryItemClickListener implements AdapterView.OnItemClickListener {
        final AlbumAdapter albumAdapter;

        GalleryItemClickListener(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // While clicks are disabled the tap is ignored entirely.
            if (this.albumAdapter.albumClickEnabled) {
                this.albumAdapter.userScrolled = false;
                this.albumAdapter.scrollToAlbum(position);
                this.albumAdapter.openAlbum(((GalleryItem) this.albumAdapter.albums.get(position)).path);
            }
        }
    }
