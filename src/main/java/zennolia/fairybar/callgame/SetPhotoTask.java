/*
 * Restores the saved photo into a PhotoAppel screen. A blocking progress dialog is shown first,
 * then the Base64-style preference string "my_photo" is decoded off the UI thread. The result goes
 * back through activity.bitmap, not through the task result. On completion the image view is
 * updated, the dialog is dismissed and a toast confirms the change.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

class SetPhotoTask extends AsyncTask {
	final PhotoAppel activity;

	SetPhotoTask(PhotoAppel appel) {
		super();
		activity = appel;
	}

	protected Bitmap loadPhoto(String params[]) {
		// The fallback is the encoded add_gallery drawable; it is decoded and encoded on every
		// run, because the default argument is evaluated even when the key exists.
		activity.bitmap = AppUtils.stringToBitmap(activity.preferences.getString("my_photo",AppUtils.bitmapToString(BitmapFactory.decodeResource(activity.getResources(),R.drawable.add_gallery))));
		// Always returns null, so onPostExecute reads activity.bitmap and never uses its argument.
		return null;
	}

	protected void showPhoto(Bitmap result) {
		activity.galleryImage.setImageBitmap(activity.bitmap);
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(),"Change successfully...",Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The cast needs execute to have received a String array; a plain Object array would throw
		// ClassCastException.
		return loadPhoto((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showPhoto((Bitmap)result);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onPreExecute() {
		// Created here on the UI thread before the background work starts, so showPhoto can always
		// dismiss it.
		activity.progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_HOLO_LIGHT);
		activity.progressDialog.setTitle("Please Wait");
		activity.progressDialog.setMessage("Set Photo...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
		super.onPreExecute();
	}
}
