/*
 * Supplies grid cells for an album's images. Each cell is one inflated layout whose image view the
 * shared image loader fills asynchronously from a local file URI. The row count and each row's
 * path come from albumAdapter.imagePaths. checkedItems holds per-position check states written by
 * AdapterCheckListener.
 */
package com.ralnera.image.fromgallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import zennolia.fairybar.callgame.R;

import java.util.ArrayList;

    public class GalleryAdapter extends BaseAdapter {
        Context context;
        CompoundButton.OnCheckedChangeListener checkListener = new AdapterCheckListener(this);
        ArrayList paths;
        final AlbumAdapter albumAdapter;
        LayoutInflater inflater;
        /**
         * Sparse, so only positions that were toggled take an entry.
         */
        SparseBooleanArray checkedItems;

        public GalleryAdapter(AlbumAdapter albumAdapter, Context context, ArrayList paths) {
            this.albumAdapter = albumAdapter;
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.checkedItems = new SparseBooleanArray();
            this.paths = paths;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.albumAdapter.imagePaths.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the list supplies one, so inflation happens only for new
            // cells.
            if (convertView == null) {
                // Inflated with a null parent, so the root's layout_ attributes are not applied.
                convertView = this.inflater.inflate(R.layout.item_2, (ViewGroup) null);
            }
            this.albumAdapter.imageLoader.displayImage("file://" + ((String) this.albumAdapter.imagePaths.get(position)), (ImageView) convertView.findViewById(R.id.itemImageView1), this.albumAdapter.displayOptions, new AdapterImageLoadListener(this));
            return convertView;
        }
    }
