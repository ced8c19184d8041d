/*
 * Reports the tapped image's path to the album adapter's pathCallback.
 */
package com.ralnera.image.fromgallery;

import android.view.View;
import android.widget.AdapterView;

    class GalleryPathClickListener implements AdapterView.OnItemClickListener {
        final AlbumAdapter albumAdapter;

        GalleryPathClickListener(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // Position indexes imagePaths directly, so the list shown must be backed by that same
            // list.
            this.albumAdapter.pathCallback.onPathSelected((String) this.albumAdapter.imagePaths.get(position));
        }
    }
