/*
 * Records a check box toggle into the adapter's checkedItems, keyed by the position stored in the
 * button's tag.
 */
package com.ralnera.image.fromgallery;

import android.widget.CompoundButton;

    class AdapterCheckListener implements CompoundButton.OnCheckedChangeListener {
        final GalleryAdapter adapter;

        AdapterCheckListener(GalleryAdapter galleryAdapter) {
            this.adapter = galleryAdapter;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The tag must be an Integer position; a later toggle for the same position overwrites
            // its entry.
            this.adapter.checkedItems.put(((Integer) button.getTag()).intValue(), isChecked);
        }
    }
