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
            return this.albumAdapter.albums.size();
        }

        @Override
        public Object getItem(int i) {
            return this.albumAdapter.albums.get(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_row, viewGroup, false);
            }
            GalleryItem album = (GalleryItem) this.albumAdapter.albums.get(i);
            ((TextView) view.findViewById(R.id.albumName)).setText(album.getName());
            this.albumAdapter.imageLoader.displayImage("file://" + album.cover, (ImageView) view.findViewById(R.id.albumImage), this.albumAdapter.displayOptions, new ImageLoadListener(this));
            return view;
        }
    }
