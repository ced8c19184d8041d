/*
 * Adapter for the album list, backed live by AlbumAdapter.albums. Each row shows the folder's name
 * and its cover image, which the shared image loader fills in.
 */
package com.ralnera.image.fromgallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zennolia.fairybar.callgame.R;

    /**
     * The album list's adapter: each row shows an album's name and its first image.
     */
    class ImageListHolder extends BaseAdapter {
        final AlbumAdapter albumAdapter;

        ImageListHolder(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so after refresh the list needs only
            // notifyDataSetChanged.
            return this.albumAdapter.albums.size();
        }

        @Override
        public Object getItem(int position) {
            return this.albumAdapter.albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and both of its views are overwritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_row, parent, false);
            }
            GalleryItem album = (GalleryItem) this.albumAdapter.albums.get(position);
            ((TextView) convertView.findViewById(R.id.albumName)).setText(album.getName());
            this.albumAdapter.imageLoader.displayImage("file://" + album.cover, (ImageView) convertView.findViewById(R.id.albumImage), this.albumAdapter.displayOptions, new ImageLoadListener(this));
            return convertView;
        }
    }
