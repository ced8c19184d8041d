/*
 * Robolectric tests that write small solid-blue images under external storage and drive the
 * gallery picker. They cover album discovery and order, thumbnails, picking, turning and saving an
 * image, and how BitmapDecoder samples and rotates images. The helpers build each image and screen
 * a test needs.
 */
package com.ralnera.image.fromgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zennolia.fairybar.callgame.App;
import zennolia.fairybar.callgame.AppUtils;
import zennolia.fairybar.callgame.PhotoAppel;
import zennolia.fairybar.callgame.R;
import zennolia.fairybar.callgame.Reglage;

/** Job 10, the gallery picker, and job 15, its thumbnails through Universal Image Loader. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	static File image(String folder, String name, int width, int height, Bitmap.CompressFormat format)
			throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		// mkdirs also makes parent folders, so a nested folder such as "Beach/Old" works in one
		// call.
		dir.mkdirs();
		File file = new File(dir, name);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 only affects JPEG; PNG is lossless and ignores it.
			bitmap.compress(format, 90, out);
		}
		return file;
	}

	static ActGallery gallery() {
		return Robolectric.buildActivity(ActGallery.class).setup().get();
	}

	static void openAlbum(ActGallery gallery, int position) {
		AbsListView albums = gallery.findViewById(R.id.albumListView);
		// Idling before the click runs pending main-thread work, such as layout, so the row
		// children exist; idling after lets the album's grid be filled.
		shadowOf(Looper.getMainLooper()).idle();
		// performItemClick returns true only when an item click listener handled the click.
		assertTrue(albums.performItemClick(albums.getChildAt(position), position, position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String name(ActGallery gallery, int position) {
		AbsListView albums = gallery.findViewById(R.id.albumListView);
		return ((GalleryItem) albums.getAdapter().getItem(position)).getName();
	}

	@Test
	public void pickedImageIsCroppedTurnedSavedAndShown() throws Exception {
		image("Beach", "sea.png", 60, 30, Bitmap.CompressFormat.PNG);
		File picked = image("Zoo", "lion.png", 40, 20, Bitmap.CompressFormat.PNG);
		Reglage menu = App.settings();
		App.click(menu, R.id.setImages);
		PhotoAppel photos = App.next(menu, PhotoAppel.class);
		App.click(photos, R.id.takeFromGallery);
		IntentForResult asked = shadowOf(photos).getNextStartedActivityForResult();
		assertEquals(102, asked.requestCode);
		ActGallery gallery = App.start(asked.intent, ActGallery.class);

		// Albums are sorted, so "Beach" is row 0 and "Zoo", the picked image's folder, is row 1.
		openAlbum(gallery, 1);
		AbsListView grid = gallery.findViewById(R.id.imageGridView);
		assertEquals(1, grid.getCount());
		assertTrue(grid.performItemClick(grid.getChildAt(0), 0, 0));
		// The picked image is decoded off the main thread, so the test waits until the crop
		// dialog's buttons appear.
		App.waitUntil(() -> gallery.buttonLayout.getVisibility() == View.VISIBLE);
		assertTrue(gallery.cropDialog.isShowing());
		Bitmap shown = ((BitmapDrawable) gallery.cropImageView.getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(20, shown.getHeight());

		App.click(gallery.cropDialog.findViewById(R.id.cropBtnNo));
		shown = ((BitmapDrawable) gallery.cropImageView.getDrawable()).getBitmap();
		// The "no" button turns the image a quarter turn, so 40 x 20 becomes 20 x 40.
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());

		App.click(gallery.cropDialog.findViewById(R.id.cropBtnyes));
		App.waitUntil(gallery::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		Intent result = shadowOf(gallery).getResultIntent();
		assertEquals(picked.getPath(), result.getStringExtra("path"));
		String saved = gallery.prefs.getString("my_photo", null);
		assertNotNull(saved);

		// Gives the result to the photo screen, which must show the same bitmap that was saved as
		// Base64 under "my_photo".
		shadowOf(photos).receiveResult(asked.intent, Activity.RESULT_OK, result);
		App.waitUntil(() -> "Change successfully...".equals(ShadowToast.getTextOfLatestToast()));
		Bitmap photo = ((BitmapDrawable) ((ImageView) photos.findViewById(R.id.takeGalleryImg)).getDrawable()).getBitmap();
		assertTrue(photo.sameAs(AppUtils.stringToBitmap(saved)));
	}

	@Test
	public void cropViewNotYetLaidOutIsCapturedAtItsImageSize() {
		View dialog = LayoutInflater.from(App.context()).inflate(R.layout.act_dialog, null);
		((ImageView) dialog.findViewById(R.id.touchImageViews))
				.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		// The dialog has never been laid out, so the captured size must come from the 40 x 20
		// bitmap.
		Bitmap captured = ActGallery.captureView(dialog.findViewById(R.id.relativeCrops));
		assertEquals(40, captured.getWidth());
		assertEquals(20, captured.getHeight());
	}

	@Test
	public void albumsAreFoldersHoldingImagesInNameOrder() throws Exception {
		image("zoo", "a.jpg", 8, 8, Bitmap.CompressFormat.JPEG);
		image("Beach", "b.png", 8, 8, Bitmap.CompressFormat.PNG);
		image("Beach/Old", "c.jpeg", 8, 8, Bitmap.CompressFormat.JPEG);
		File empty = new File(Environment.getExternalStorageDirectory(), "Notes");
		empty.mkdirs();
		// "Notes" holds only a text file, so it must not become an album.
		new File(empty, "list.txt").createNewFile();

		ActGallery gallery = gallery();
		AbsListView albums = gallery.findViewById(R.id.albumListView);
		// Beach and its subfolder Old each count as an album, which makes three.
		assertEquals(3, albums.getCount());
		assertEquals("Beach", name(gallery, 0));
		assertEquals("Old", name(gallery, 1));
		assertEquals("zoo", name(gallery, 2));

		gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void thumbnailsLoadThroughTheImageLoader() throws Exception {
		image("Zoo", "lion.png", 40, 20, Bitmap.CompressFormat.PNG);
		// Thumbnails need the shared loader set up before any gallery opens.
		assertTrue(ImageLoader.getInstance().isInited());
		ActGallery gallery = gallery();
		openAlbum(gallery, 0);
		AbsListView grid = gallery.findViewById(R.id.imageGridView);
		App.waitUntil(() -> grid.getChildCount() == 1
				&& ((ImageView) grid.getChildAt(0).findViewById(R.id.itemImageView1)).getDrawable() != null);
	}

	@Test
	public void sampleSizeSnapsDownToAPowerOfTwo() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Each row is width, height, expected sample size, with a 1000 x 1000 target. Ratios such
		// as 3 and 7 snap down to 2 and 4. The table expects 16 for both 16000 and 40000.
		int[][] cases = { { 500, 500, 1 }, { 3000, 3000, 2 }, { 4000, 4000, 4 }, { 7000, 7000, 4 },
				{ 8000, 8000, 8 }, { 15000, 15000, 8 }, { 16000, 16000, 16 }, { 40000, 40000, 16 } };
		for (int[] c : cases) {
			options.outWidth = c[0];
			options.outHeight = c[1];
			assertEquals(c[2], BitmapDecoder.calculateInSampleSize(options, 1000, 1000, 1));
		}
		options.outWidth = 4000;
		options.outHeight = 3000;
		// 4000 x 3000 against 1000 x 750 gives a ratio of 4 on each side.
		assertEquals(4, BitmapDecoder.calculateInSampleSize(options, 1000, 750, 1));
		// Turned by EXIF, the height is held to the width's bound: round(3000/1000) = 3, snapped to 2.
		assertEquals(2, BitmapDecoder.calculateInSampleSize(options, 1000, 750, 6));
	}

	@Test
	public void exifOrientationTurnsTheDecodedImage() throws Exception {
		File file = image("Camera", "shot.jpg", 40, 20, Bitmap.CompressFormat.JPEG);
		ExifInterface exif = new ExifInterface(file.getPath());
		// ORIENTATION_ROTATE_90 is written into the file, so the decoder must return the 40 x 20
		// picture as 20 x 40.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Bitmap decoded = BitmapDecoder.decodeSampledFile(file.getPath(), new Point(1000, 1000));
		assertEquals(20, decoded.getWidth());
		assertEquals(40, decoded.getHeight());
	}
}
