/*
 * Settings screen with three option rows, a banner ad and an interstitial ad. The banner loads
 * only when the device is online and is collapsed otherwise. The interstitial is created and
 * preloaded in onCreate. showInterstitial shows it when it is ready; otherwise it starts another
 * load. The banner's lifecycle follows the activity's pause, resume and destroy calls.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Reglage extends Activity {

	private AdView adView;
	private LinearLayout timesLayout, imagesLayout, nameNumberLayout;
	private InterstitialAd interstitialAd;

	final void showInterstitial() {
		// Show the ad if it's ready. Otherwise reload the ad.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	final void loadInterstitial() {
		// interstitialAd must be non-null here, which is why onCreate creates it before the first
		// call. Skipping the request when an ad is already loaded keeps that ad instead of
		// replacing it.
		if (!interstitialAd.isLoaded()) {
			AdRequest request = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(request);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reglage);

		// Failures in banner setup are swallowed. When offline, the banner is hidden and given
		// zero height, so it takes no space.
		try {
			if (AppUtils.isOnline(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.mainLayout1);

				adView.setVisibility(View.VISIBLE);

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (AdView) findViewById(R.id.mainLayout1);
				adView.setVisibility(View.GONE);
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		// The ad unit id comes from the interstial string resource, and a ReglageAdCloseListener
		// receives the ad's events.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new ReglageAdCloseListener(this));
		loadInterstitial();

		timesLayout = (LinearLayout) findViewById(R.id.setTimes);
		imagesLayout = (LinearLayout) findViewById(R.id.setImages);
		nameNumberLayout = (LinearLayout) findViewById(R.id.setNameNumber);

		// Row listeners are attached last, after both ads are set up.
		timesLayout.setOnClickListener(new OpenTimeListener(this));
		imagesLayout.setOnClickListener(new OpenPhotoListener(this));
		nameNumberLayout.setOnClickListener(new OpenNameNumberListener(this));
	}

	@Override
	public void onDestroy() {
		// adView stays null if ad setup throws before it is assigned, hence the checks in this and
		// the other lifecycle methods.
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
