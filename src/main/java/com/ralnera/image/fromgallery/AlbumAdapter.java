/*
 * Finds every folder under external storage that directly holds .jpg, .jpeg or .png files and
 * shows one GalleryItem per folder in the album list, which is inflated into the caller's
 * container. refresh must run before the list shows anything; it rebuilds albums, and
 * ImageListHolder reads that same list. openAlbum puts one folder's images, in path order, into
 * the image grid through a new GalleryAdapter.
 */
package com.ralnera.image.fromgallery;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import zennolia.fairybar.callgame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

    /**
     * Lists the albums on external storage and shows the images of the open one in a grid; a
     * picked image goes to pathCallback.
     */
    public class AlbumAdapter {
        final Context context;
        final PathSelectionCallback pathCallback;
        /**
         * ImageListHolder reads this list by position, so a change shows only after
         * notifyDataSetChanged.
         */
        final ArrayList albums = new ArrayList();
        final ArrayList imagePaths = new ArrayList();
        final ImageLoader imageLoader = ImageLoader.getInstance();
        final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        final AbsListView albumList;
        final GridView imageGrid;
        boolean albumClickEnabled = true;
        boolean userScrolled;

        public AlbumAdapter(Context context, LinearLayout container, PathSelectionCallback pathCallback) {
            this.context = context;
            this.pathCallback = pathCallback;
            // attachToRoot is true, so the inflated views become children of container and the
            // lookups below can find them through it.
            LayoutInflater.from(context).inflate(R.layout.album_list, container, true);
            this.albumList = (AbsListView) container.findViewById(R.id.albumListView);
            this.imageGrid = (GridView) container.findViewById(R.id.imageGridView);
            this.albumList.setAdapter(new ImageListHolder(this));
            this.albumList.setOnItemClickListener(new GalleryItemClickListener(this));
            this.albumList.setOnScrollListener(new GalleryScrollListener(this));
            this.imageGrid.setOnItemClickListener(new GalleryPathClickListener(this));
        }

        static boolean isImage(File file) {
            String name = file.getName().toLowerCase();
            // Lower-casing makes the extension check ignore case, so "A.JPG" counts; a folder
            // named like an image fails isFile.
            return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
        }

        // The images that the folder holds directly, by name.
        static ArrayList imagesIn(File folder) {
            ArrayList images = new ArrayList();
            // listFiles gives null for a folder it cannot list, and then the result is an empty
            // list.
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (isImage(file)) {
                        images.add(file.getPath());
                    }
                }
            }
            // Every entry has the same folder prefix, so sorting by full path orders the images by
            // file name.
            Collections.sort(images);
            return images;
        }

        // Lists each folder once: its first image by name is the album's cover.
        private void findAlbums(File folder) {
            File[] files = folder.listFiles();
            if (files == null) {
                return;
            }
            String cover = null;
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are visited first, so a child album is added before its parent;
                    // the sort in refresh sets the final order.
                    findAlbums(file);
                } else if (isImage(file) && (cover == null || file.getPath().compareTo(cover) < 0)) {
                    cover = file.getPath();
                }
            }
            // A folder that holds only subfolders or non-images, such as one with only list.txt,
            // adds no album.
            if (cover != null) {
                this.albums.add(new GalleryItem(folder.getPath(), cover));
            }
        }

        public void refresh() {
            // Without this clear, a second refresh would list each album twice.
            this.albums.clear();
            findAlbums(Environment.getExternalStorageDirectory());
            Collections.sort(this.albums, new PathNameComparator(this));
            ((ImageListHolder) this.albumList.getAdapter()).notifyDataSetChanged();
        }

        void scrollToAlbum(int position) {
            // post runs the scroll later on the UI thread, after pending layout; the runnable type
            // follows the view's actual class.
            this.albumList.post(this.albumList instanceof GridView ? new GridScrollRunnable(this, position) : new ListScrollRunnable(this, position));
        }

        void openAlbum(String path) {
            this.imagePaths.clear();
            this.imagePaths.addAll(imagesIn(new File(path)));
            this.imageGrid.setAdapter(new GalleryAdapter(this, this.context, this.imagePaths));
        }
    }
