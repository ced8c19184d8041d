/*
 * Photo chooser screen with nine built-in tiles and a gallery tile. Each built-in tile saves a
 * bundled drawable and that tile's caption under "my_photo" and "name" in the private
 * "sharedPrefDD" preferences. The gallery tile opens ActGallery, and a successful pick starts
 * SetPhotoTask. A banner ad loads when the device is online and collapses otherwise, and it
 * follows the activity's pause, resume and destroy calls.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PhotoAppel extends Activity {

	public static String tag = "akty";

	ImageView galleryImage;

	private LinearLayout galleryLayout, photoLayout1, photoLayout2, photoLayout3,
			photoLayout4, photoLayout5, photoLayout6, photoLayout7,
			photoLayout8, photoLayout9;

	TextView nameView1, nameView2, nameView3, nameView4, nameView5, nameView6,
			nameView7, nameView8, nameView9;

	/**
	 * The nine SavePhoto listeners edit this instance directly, so it must be set before any tile
	 * can be clicked.
	 */
	SharedPreferences preferences;

	Bitmap bitmap;

	ProgressDialog progressDialog;
	private AdView adView;

	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Only a successful result for code 102, sent by OpenGalleryListener, with a non-null
		// intent starts SetPhotoTask; cancelled or other results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 102:
				if (data != null) {
					// The returned intent itself is not handed to the task.
					new SetPhotoTask(PhotoAppel.this).execute(new String[] { "abcd" });
				}
				break;
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_appel);
		// Exceptions during ad setup are swallowed, so the rest of the screen still initialises.
		try {
			if (AppUtils.isOnline(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.mainLayout1);
				adView.setVisibility(View.VISIBLE);
				// The emulator is registered as a test device, and the request is tagged for
				// child-directed treatment.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				// When offline, the banner is hidden and its height set to 0, so it leaves no gap
				// in the layout.
				adView = (AdView) findViewById(R.id.mainLayout1);
				adView.setVisibility(View.GONE);
				adView.getLayoutParams().height = 0;

			}
		} catch (Exception e) {
		}

		preferences = getApplicationContext().getSharedPreferences(
				"sharedPrefDD", Context.MODE_PRIVATE);

		galleryImage = (ImageView) findViewById(R.id.takeGalleryImg);

		galleryLayout = (LinearLayout) findViewById(R.id.takeFromGallery);
		photoLayout1 = (LinearLayout) findViewById(R.id.takeFromImage1);
		photoLayout2 = (LinearLayout) findViewById(R.id.takeFromImage2);
		photoLayout3 = (LinearLayout) findViewById(R.id.takeFromImage3);
		photoLayout4 = (LinearLayout) findViewById(R.id.takeFromImage4);
		photoLayout5 = (LinearLayout) findViewById(R.id.takeFromImage5);
		photoLayout6 = (LinearLayout) findViewById(R.id.takeFromImage6);
		photoLayout7 = (LinearLayout) findViewById(R.id.takeFromImage7);
		photoLayout8 = (LinearLayout) findViewById(R.id.takeFromImage8);
		photoLayout9 = (LinearLayout) findViewById(R.id.takeFromImage9);
		nameView1 = (TextView) findViewById(R.id.textViewName1);
		nameView2 = (TextView) findViewById(R.id.textViewName2);
		nameView3 = (TextView) findViewById(R.id.textViewName3);
		nameView4 = (TextView) findViewById(R.id.textViewName4);
		nameView5 = (TextView) findViewById(R.id.textViewName5);
		nameView6 = (TextView) findViewById(R.id.textViewName6);
		nameView7 = (TextView) findViewById(R.id.textViewName7);
		nameView8 = (TextView) findViewById(R.id.textViewName8);
		nameView9 = (TextView) findViewById(R.id.textViewName9);

		// Each tile has its own listener class, and tile N uses drawable soylunaN with the caption
		// in nameViewN.
		galleryLayout.setOnClickListener(new OpenGalleryListener(this));
		photoLayout1.setOnClickListener(new SavePhotoOneListener(this));
		photoLayout2.setOnClickListener(new SavePhotoTwoListener(this));
		photoLayout3.setOnClickListener(new SavePhotoThreeListener(this));
		photoLayout4.setOnClickListener(new SavePhotoFourListener(this));
		photoLayout5.setOnClickListener(new SavePhotoFiveListener(this));
		photoLayout6.setOnClickListener(new SavePhotoSixListener(this));
		photoLayout7.setOnClickListener(new SavePhotoSevenListener(this));
		photoLayout8.setOnClickListener(new SavePhotoEightListener(this));
		photoLayout9.setOnClickListener(new SavePhotoNineListener(this));
	}

	@Override
	public void onDestroy() {
		// adView stays null if ad setup throws before it is assigned, so each lifecycle method
		// checks for null first.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
