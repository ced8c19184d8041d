package com.ralnera.image.fromgallery;

import java.io.File;

    /**
     * An album: a folder that directly holds images, and the first of them, shown in its row.
     */
    class GalleryItem {
        final String path;
        final String cover;

        GalleryItem(String path, String cover) {
            this.path = path;
            this.cover = cover;
        }

        public String getName() {
            return new File(this.path).getName();
        }
    }
