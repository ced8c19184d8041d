/*
 * Orders gallery items by name, ignoring case, e.g. "beach" before "Cats". The raw compare casts
 * both arguments, so a value that is not a GalleryItem throws ClassCastException.
 */
package com.ralnera.image.fromgallery;

import java.util.Comparator;

    class PathNameComparator implements Comparator {
        final AlbumAdapter albumAdapter;

        PathNameComparator(AlbumAdapter albumAdapter) {
            this.albumAdapter = albumAdapter;
        }

        public int compareItems(GalleryItem first, GalleryItem second) {
            return first.getName().compareToIgnoreCase(second.getName());
        }

        @Override
        public int compare(Object first, Object second) {
            return compareItems((GalleryItem) first, (GalleryItem) second);
        }
    }
