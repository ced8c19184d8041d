/*
 * Serves as the start screen. onCreate records display size and density in AppUtils, shows either
 * a banner ad or a header text depending on connectivity, loads a remote page into a WebView when
 * online, prepares an interstitial ad and wires three layouts to listeners built with this
 * activity. A back press opens Khrj_Mn_App when online and otherwise asks before exiting. The
 * permission helper asks only for the missing storage permissions under request code 123, and
 * onRequestPermissionsResult reopens a custom dialog when the first result is a denial.
 */
package zennolia.fairybar.callgame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ActSlash extends Activity {

	private AdView adView;
	private LinearLayout startLayout, rateUsLayout, moreAppsLayout;
	private InterstitialAd interstitialAd;
	private WebView adWebView;
	public static String aktyTag = "akty";

	// SHOW PERMISSIONS DIALOG
	private void showPermissionDialog() {
		// Full-screen with no title and a transparent window background, and touches outside do
		// not close it; both button listeners receive the dialog as well as this activity.
		final Dialog permitDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		permitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permitDialog.setContentView(R.layout.permition_view);
		permitDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		permitDialog.setCanceledOnTouchOutside(false);

		Button btnDismisser = (Button) permitDialog
				.findViewById(R.id.buttonLater);
		Button btnRequester = (Button) permitDialog
				.findViewById(R.id.buttonDoes);

		btnDismisser.setOnClickListener(new DismissDialogListener(this, permitDialog));
		btnRequester.setOnClickListener(new GrantPermissionListener(this, permitDialog));

		permitDialog.show();
	}

	// CHECK FOR PERMISSIONS
	@SuppressLint("InlinedApi")
	final boolean checkAndRequestStoragePermissions() {
		// Returns true only when both permissions are already granted. Otherwise it requests just
		// the missing ones and returns false at once, and the answer arrives later in
		// onRequestPermissionsResult. Example: read granted and write denied gives a one-element
		// array holding WRITE_EXTERNAL_STORAGE.
		int rExtStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int wExtStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		List<String> permissionsNeeded = new ArrayList<String>();

		if (rExtStorage != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

		if (wExtStorage != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (!permissionsNeeded.isEmpty()) {
			ActivityCompat
					.requestPermissions(
							this,
							permissionsNeeded
									.toArray(new String[permissionsNeeded
											.size()]), 123);
			return false;
		}

		return true;
	}

	// SHOW INTERSTITIAL AD IF LOADED, ELSE LOAD ONE
	final void showInterstitial() {
		// When no ad is ready this only starts a load, so nothing shows on that call; a later call
		// can show the loaded ad.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	// PREPARE INTERSTITIAL AD FOR FUTURE
	final void loadInterstitial() {
		// interstitialAd is dereferenced without a null check, so this may run only after onCreate
		// has created it.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// WHEN ONLINE OPEN Khrj_Mn_App, ELSE ASK BEFORE EXITING
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {

		try {

			// Exceptions are swallowed, so a failure here leaves the back press doing nothing.
			if (AppUtils.isOnline(getApplicationContext())) {
				Intent i = new Intent(ActSlash.this, Khrj_Mn_App.class);
				// setFlags replaces any existing flags before CLEAR_TOP is added, and finish
				// removes this screen so back from Khrj_Mn_App does not return to it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			} else {
			
				Builder alertDialog = new Builder(ActSlash.this);
				alertDialog.setMessage("Are you sure want to Exit ?");
				alertDialog.setCancelable(true);
				alertDialog.setPositiveButton("Yes", new SlashExitListener(this));
				alertDialog.setNegativeButton("No", new CancelDialogListener(this));
				AlertDialog alert = alertDialog.create();
				alert.show();
			}
		}

		catch (Exception ae) {
		}

	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Stored as shared static values so other code can read the screen size; getSize reports
		// the area available to the app, which can leave out system bars.
		AppUtils.screenWidth = size.x;
		AppUtils.screenHeight = size.y;
		AppUtils.density = getResources().getDisplayMetrics().density;

		try {

			TextView txtHead = (TextView) findViewById(R.id.txtHeaders);

			// Exactly one of banner and header text is visible: online shows the banner, while
			// offline shows the header and collapses the banner.
			if (AppUtils.isOnline(getApplicationContext())) {
				adView = (AdView) findViewById(R.id.mainLayout1);
				txtHead.setVisibility(View.GONE);
				adView.setVisibility(View.VISIBLE);

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();

				adView.loadAd(adRequest);

			} else {
				adView = (AdView) findViewById(R.id.mainLayout1);

				txtHead.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
				adView.getLayoutParams().height = 0;

			}

		} catch (Exception ae) {
		}

		// A separate try block, so a WebView failure does not undo the banner setup above.
		try {
			adWebView = (WebView) findViewById(R.id.adsWebView);
			if (AppUtils.isOnline(getApplicationContext())) {

				adWebView.getSettings().setJavaScriptEnabled(true);
				adWebView.getSettings().setLoadWithOverviewMode(true);
				adWebView.getSettings().setUseWideViewPort(true);
				adWebView.getSettings().setDomStorageEnabled(true);
				// The decrypted base is joined directly to "Start/", so any separator must already
				// end it; with package p the address is base + "Start/" + p + ".html".
				adWebView.loadUrl(ActNameNumber.decrypt(AppUtils.baseUrl)
						+ "Start/" + getPackageName() + ".html");
				adWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				adWebView.setVisibility(View.VISIBLE);

			} else {
				adWebView.setVisibility(View.GONE);
			}
		} catch (Exception ae) {
		}

		// Created and loaded even when offline, with the ad listener attached before the first
		// load.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new ActSlashAdCloseListener(this));
		loadInterstitial();

		startLayout = (LinearLayout) findViewById(R.id.linearStart);
		moreAppsLayout = (LinearLayout) findViewById(R.id.linearMoreApps);
		rateUsLayout = (LinearLayout) findViewById(R.id.linearRateUs);

		startLayout.setOnClickListener(new OpenSettingsListener(this));
		rateUsLayout.setOnClickListener(new RateAppListener(this));
		moreAppsLayout.setOnClickListener(new OpenWebsiteListener(this));
	}

	@Override
	public void onDestroy() {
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
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		switch (requestCode) {

		case 123: {

			// Only the first result is checked; when both permissions were requested, that is the
			// read permission. An empty array, as on a cancelled request, also opens the dialog.
			// The case has no break and falls into default, which only breaks.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			} else {
				showPermissionDialog();
			}
		}

		default:
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
