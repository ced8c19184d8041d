package com.ralnera.image.fromgallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

    public class BitmapDecoder {
        /**
         * Picks inSampleSize from the bounds-only decode. Each side is divided by its bound, and
         * the smaller ratio wins, then snaps down. E.g. 4000x3000 into 1000x800 gives
         * round(3.75)=4 and round(4.0)=4, so 4, which stays 4. An image within the bounds keeps
         * 1, and a ratio under 0.5 can yield 0, which BitmapFactory treats as 1.
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int orientation) {
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            int sampleSize = 1;
            boolean rotated = orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_ROTATE_90;
            // Takes the unrotated path unless the orientation is 6 or 8 and the image exceeds the
            // swapped bounds.
            if ((outHeight <= reqWidth && outWidth <= reqHeight) || !rotated) {
                if (outHeight > reqHeight || outWidth > reqWidth) {
                    sampleSize = Math.round((float) outHeight / reqHeight);
                    int round = Math.round((float) outWidth / reqWidth);
                    if (sampleSize >= round) {
                        sampleSize = round;
                    }
                }
            } else {
                // EXIF orientation 6 or 8 turns the image by 90 degrees, so width and height are swapped
                sampleSize = Math.round((float) outHeight / reqWidth);
                // E.g. 4000x3000, orientation 6, bounds 1000x800: round(3000/1000)=3 and
                // round(4000/800)=5, so 3, which snaps to 2.
                int round = Math.round((float) outWidth / reqHeight);
                if (sampleSize >= round) {
                    sampleSize = round;
                }
            }
            // snap down to 1, 2, 4, 8 or 16
            return sampleSize < 16 ? sampleSize >= 8 ? 8 : sampleSize >= 4 ? 4 : sampleSize >= 2 ? 2 : sampleSize : 16;
        }

        /**
         * For EXIF orientation 3, 6 or 8, returns a rotated copy and recycles the input, so
         * callers must use only the returned bitmap. Other orientations or any exception,
         * including a null bitmap, return the input unchanged.
         */
        public static Bitmap applyExifRotation(Bitmap bitmap, String path) {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Matrix matrix = new Matrix();
                float degrees = 0.0f;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90.0f;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180.0f;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270.0f;
                }
                if (degrees != 0.0f) {
                    matrix.postRotate(degrees);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // Recycled only after the rotated copy exists.
                    bitmap.recycle();
                    return rotated;
                }
                return bitmap;
            } catch (Exception e) {
                return bitmap;
            }
        }

        /**
         * Two passes: bounds first, then a sampled decode sized to size.x by size.y, then the
         * EXIF turn. Returns null if the file cannot be opened.
         */
        public static Bitmap decodeSampledFile(String path, Point size) {
            Bitmap bitmap;
            BitmapFactory.Options options;
            int orientation;
            try {
                FileInputStream fileInputStream = new FileInputStream(path);
                try {
                    options = new BitmapFactory.Options();
                    // Reads only outWidth and outHeight, with no pixel allocation.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(fileInputStream, null, options);
                    try {
                        // The first stream was consumed by the bounds pass, so it is closed and
                        // the file is reopened for the real decode.
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    } catch (IOException e) {
                        // Unreadable EXIF gives 0, which is treated as not rotated.
                        orientation = 0;
                    }
                    options.inSampleSize = calculateInSampleSize(options, size.x, size.y, orientation);
                    options.inJustDecodeBounds = false;
                    InputStream sampledStream = new FileInputStream(path);
                    try {
                        // The decode may return null, and applyExifRotation then hands null back.
                        bitmap = applyExifRotation(BitmapFactory.decodeStream(sampledStream, null, options), path);
                    } finally {
                        // Closed even when the decode throws, as the caller catches that.
                        try {
                            sampledStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    bitmap = null;
                }
            } catch (FileNotFoundException e) {
                bitmap = null;
                return bitmap;
            }
            return bitmap;
        }
    }
