/*
 * Saves the cropped photo and closes the gallery. onPreExecute shows a blocking progress dialog,
 * and doInBackground captures cropRelative into AppUtils.photo and stores it in prefs.
 * onPostExecute then returns the image path as the activity result. The dialog is kept on gallery
 * so that onPostExecute can dismiss it.
 */
package com.ralnera.image.fromgallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import zennolia.fairybar.callgame.AppUtils;

    class SavePhotoTask extends AsyncTask {
        final ActGallery gallery;

        SavePhotoTask(ActGallery gallery) {
            this.gallery = gallery;
        }

        protected Bitmap persistPhoto(String... params) {
            // The captured bitmap replaces AppUtils.photo, which finishSaving checks afterward.
            AppUtils.photo = ActGallery.captureView(this.gallery.cropRelative);
            SharedPreferences.Editor editor = this.gallery.prefs.edit();
            // Stored under "my_photo" as AppUtils.bitmapToString's string. commit writes
            // synchronously, which blocks only this background thread.
            editor.putString("my_photo", AppUtils.bitmapToString(AppUtils.photo));
            editor.commit();
            // The returned value is always null; finishSaving reads AppUtils.photo instead.
            return null;
        }

        protected void finishSaving(Bitmap bitmap) {
            try {
                if (AppUtils.photo != null) {
                    this.gallery.cropDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("path", this.gallery.imagePath);
                    // The caller receives the source path under "path".
                    this.gallery.setResult(Activity.RESULT_OK, intent);
                    this.gallery.finish();
                } else {
                    // A null capture keeps the activity open so the user can retry.
                    Toast.makeText(this.gallery.getApplicationContext(), "Please try again!!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
            // Runs after the try, so the progress dialog closes whether saving succeeded, failed
            // or threw.
            this.gallery.progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object... params) {
            return persistPhoto((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            finishSaving((Bitmap) result);
        }

        @Override
        @SuppressLint("NewApi")
        protected void onPreExecute() {
            this.gallery.progressDialog = new ProgressDialog(this.gallery, ProgressDialog.THEME_HOLO_LIGHT);
            this.gallery.progressDialog.setTitle("Please Wait");
            this.gallery.progressDialog.setMessage("Saving Photo...");
            this.gallery.progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while the save runs.
            this.gallery.progressDialog.setCancelable(false);
            this.gallery.progressDialog.show();
            super.onPreExecute();
        }
    }
