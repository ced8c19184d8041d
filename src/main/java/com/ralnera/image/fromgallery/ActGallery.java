/*
 * Activity that lists albums through an AlbumAdapter and, when a path is picked, opens a
 * full-screen dialog that crops the chosen image. onPathSelected stores the path in imagePath and
 * then calls showCropDialog, which starts a LoadBitmapTask. cropImage decodes a screen-sized
 * bitmap into the static cachedBitmap. The static selectedIndex is reset to 0 in onCreate, and if
 * it reads -1 in onResume the activity closes itself. Ad view calls follow the activity's pause,
 * resume and destroy lifecycle.
 */
package com.ralnera.image.fromgallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zennolia.fairybar.callgame.ActSlash;
import zennolia.fairybar.callgame.Khrj_Mn_App;
import zennolia.fairybar.callgame.R;
import zennolia.fairybar.callgame.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class ActGallery extends Activity implements PathSelectionCallback {
	SharedPreferences prefs;
	ProgressDialog progressDialog;
	public static String storageKey = new StringBuilder(String
			.valueOf(ActSlash.aktyTag)).append("ytka").append(
			Khrj_Mn_App.tag).toString();
	/**
	 * Static, so its value is shared by every instance of the activity and is kept after it
	 * finishes.
	 */
	public static int selectedIndex = 0;
	private LinearLayout albumContainer;
	private AlbumAdapter albumAdapter;
	Dialog cropDialog;
	RelativeLayout cropRelative;
	LinearLayout cropLayout, buttonLayout;
	private Point screenSize;
	TouchImageViews1 cropImageView;
	/**
	 * Static bitmap that cropImage replaces; the previous one is recycled before each new decode.
	 */
	public static Bitmap cachedBitmap;
	private Button yesButton, noButton;
	private NativeExpressAdView adView;
	String imagePath;

	/**
	 * Renders a view into a new ARGB_8888 bitmap; the view must have a non-zero size, since
	 * createBitmap rejects zero dimensions.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		// An unmeasured view is measured with no size limits and laid out at the origin, so it can
		// be drawn at its natural size.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view
					.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view
					.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Decodes the image at path into cachedBitmap, scaled toward the screen size; on any error or
	 * OutOfMemoryError cachedBitmap stays null.
	 */
	final void cropImage(boolean b, final String path) {
		screenSize = null;
		if (screenSize == null) {
			screenSize = getScreenSize();
		}

		if (b) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Reads only the image dimensions, without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			// Large images are decoded at a third of the screen size
			if (options.outHeight >= 1500 || options.outWidth >= 1500) {
				// For example, a 1080x1920 screen becomes a 360x640 target for a 2000x1500 photo.
				screenSize.x /= 3;
				screenSize.y /= 3;
			}
			// Recycling the old bitmap first keeps two large bitmaps from being held at once.
			if (cachedBitmap != null) {
				cachedBitmap.recycle();
				cachedBitmap = null;
			}
			try {
				cachedBitmap = BitmapDecoder.decodeSampledFile(path,
						screenSize);

			} catch (OutOfMemoryError outOfMemory) {
				if (cachedBitmap != null) {
					cachedBitmap.recycle();
					cachedBitmap = null;
					System.gc();
				}
			} catch (Exception e) {
			}
		} else {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			if (options.outHeight >= 1500 || options.outWidth >= 1500) {
				screenSize.x /= 3;
				screenSize.y /= 3;
			}
			if (cachedBitmap != null) {
				cachedBitmap.recycle();
				cachedBitmap = null;
			}
			try {
				cachedBitmap = BitmapDecoder.decodeSampledFile(path,
						screenSize);
			} catch (OutOfMemoryError outOfMemory) {
				if (cachedBitmap != null) {
					cachedBitmap.recycle();
					cachedBitmap = null;
					System.gc();
				}
			} catch (Exception e) {
			}
		}
	}

	@SuppressLint("NewApi")
	private Point getScreenSize() {
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	@SuppressLint("NewApi")
	public void showCropDialog() {
		// A new dialog is built on every call, which replaces the one made in onCreate and rebinds
		// every view field to it.
		this.cropDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// A transparent background, so only the layout content is drawn.
		this.cropDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.cropDialog.setCancelable(true);
		this.cropDialog.setContentView(R.layout.act_dialog);
		this.cropLayout = ((LinearLayout) this.cropDialog
				.findViewById(R.id.cropLinear2));
		this.buttonLayout = ((LinearLayout) this.cropDialog
				.findViewById(R.id.linearButtons));
		this.cropRelative = ((RelativeLayout) this.cropDialog
				.findViewById(R.id.relativeCrops));
		this.cropImageView = ((TouchImageViews1) this.cropDialog
				.findViewById(R.id.touchImageViews));
		this.yesButton = ((Button) this.cropDialog
				.findViewById(R.id.cropBtnyes));
		this.noButton = ((Button) this.cropDialog
				.findViewById(R.id.cropBtnNo));
		try {
			// The buttons stay hidden while the bitmap loads; the single argument passed to the
			// task is a fixed string.
			this.buttonLayout.setVisibility(View.GONE);
			new LoadBitmapTask(this).execute(new String[]{"abcd"});
		} catch (Exception e) {
		}
		this.yesButton.setOnClickListener(new SaveClickListener(this));
		this.noButton.setOnClickListener(new RotateClickListener(this));
		this.cropDialog.show();
	}

	@Override
	public void onPathSelected(String path) {
		// imagePath must be set before the dialog opens, because cropImage reads it for the bounds
		// check.
		this.imagePath = path;
		showCropDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.act_gallery);
		try {
			// Offline, the ad view is collapsed to zero height instead of loading a request; any
			// exception leaves the layout as it is.
			if (AppUtils.isOnline(this.getApplicationContext())) {
				adView = ((NativeExpressAdView) this
						.findViewById(R.id.nativeAdsView));
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = ((NativeExpressAdView) this
						.findViewById(R.id.nativeAdsView));
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		this.prefs = this.getApplicationContext().getSharedPreferences(
				"sharedPrefDD", MODE_PRIVATE);
		this.albumContainer = ((LinearLayout) findViewById(R.id.linearAlbum1));
		this.albumAdapter = new AlbumAdapter(this, this.albumContainer, this);
		selectedIndex = 0;
		this.cropDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.cropDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.cropDialog.setCancelable(true);
		this.cropDialog.setContentView(R.layout.act_dialog);
		this.cropLayout = ((LinearLayout) this.cropDialog
				.findViewById(R.id.cropLinear2));
		this.buttonLayout = ((LinearLayout) this.cropDialog
				.findViewById(R.id.linearButtons));
		this.cropRelative = ((RelativeLayout) this.cropDialog
				.findViewById(R.id.relativeCrops));
		this.cropImageView = ((TouchImageViews1) this.cropDialog
				.findViewById(R.id.touchImageViews));
		this.yesButton = ((Button) this.cropDialog
				.findViewById(R.id.cropBtnyes));
		this.noButton = ((Button) this.cropDialog
				.findViewById(R.id.cropBtnNo));
	}

	@Override
	public void onDestroy() {
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b;
		// Back finishes the activity and consumes the event; every other key goes to the default
		// handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			b = super.onKeyDown(keyCode, event);
		} else {
			b = true;
			this.finish();
		}
		return b;
	}

	@Override
	public void onPause() {
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The album list is refreshed every time the activity comes to the front.
		this.albumAdapter.refresh();
		// If selectedIndex was set to -1 while the activity was in the background, it closes as
		// soon as it resumes.
		if (selectedIndex == -1) {
			this.finish();
		}
		super.onResume();
		if (this.adView != null) {
			this.adView.resume();
		}
	}
}
