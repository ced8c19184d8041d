/*
 * Drives the launcher screen through the online and offline cases, the storage permission request
 * behind Start, the store links behind Rate us and More apps, and back. Dialogs and toasts are
 * read from Robolectric's latest shadow, so each check comes right after the click that raised it.
 * Turning checkActivities on makes starting an activity with no handler fail, which is how the
 * tests reach the no-store messages.
 */
package zennolia.fairybar.callgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 5: the launcher screen, Start, Rate us, More apps and back. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/**
	 * The two storage permissions, in the order the refusal result is handed back to the screen.
	 */
	private static final String[] STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@Test
	public void onlineShowsTheBannerAndThePromoPage() {
		ActSlash slash = App.launch();
		assertEquals(View.GONE, slash.findViewById(R.id.txtHeaders).getVisibility());
		assertEquals(View.VISIBLE, slash.findViewById(R.id.mainLayout1).getVisibility());
		WebView page = slash.findViewById(R.id.adsWebView);
		assertEquals(View.VISIBLE, page.getVisibility());
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals(ActNameNumber.decrypt(AppUtils.baseUrl) + "Start/zennolia.fairybar.callgame.html", url);
		// The second check catches a base URL that decrypt handed back undecrypted, as it does for
		// text it cannot decrypt, unless that text itself began with http.
		assertTrue(url.startsWith("http"));
	}

	@Test
	public void offlineShowsTheHeaderAndHidesBannerAndPage() {
		App.offline();
		ActSlash slash = App.launch();
		assertEquals(View.VISIBLE, slash.findViewById(R.id.txtHeaders).getVisibility());
		View banner = slash.findViewById(R.id.mainLayout1);
		assertEquals(View.GONE, banner.getVisibility());
		// Offline the banner is both gone and squeezed to zero height, and the page never gets a
		// URL.
		assertEquals(0, banner.getLayoutParams().height);
		assertEquals(View.GONE, slash.findViewById(R.id.adsWebView).getVisibility());
		assertNull(shadowOf((WebView) slash.findViewById(R.id.adsWebView)).getLastLoadedUrl());
	}

	@Test
	public void decryptGivesBackWhatItCannotDecrypt() {
		assertEquals("not a cipher text", ActNameNumber.decrypt("not a cipher text"));
	}

	@Test
	public void startOpensSettingsWhenStorageIsGranted() {
		App.settings();
	}

	@Test
	public void startAsksForStorageAndExplainsARefusal() {
		ActSlash slash = App.launch();
		App.click(slash, R.id.linearStart);
		// Robolectric records a permission request as a started activity with this action;
		// draining it first shows that nothing else was started.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
				shadowOf(slash).getNextStartedActivity().getAction());
		assertNull(shadowOf(slash).getNextStartedActivity());
		PermissionsRequest asked = shadowOf(slash).getLastRequestedPermission();
		assertEquals(123, asked.requestCode);
		assertEquals(2, asked.requestedPermissions.length);

		// Both permissions are refused, and the same result is replayed twice so each dialog
		// button can be tried.
		int[] refused = { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED };
		slash.onRequestPermissionsResult(123, STORAGE, refused);
		Dialog explain = ShadowDialog.getLatestDialog();
		assertTrue(explain.isShowing());
		App.click(explain.findViewById(R.id.buttonLater));
		assertFalse(explain.isShowing());
		// Later only closes the dialog: the last request is still the first one, so nothing was
		// asked again.
		assertEquals(asked, shadowOf(slash).getLastRequestedPermission());

		slash.onRequestPermissionsResult(123, STORAGE, refused);
		explain = ShadowDialog.getLatestDialog();
		App.click(explain.findViewById(R.id.buttonDoes));
		assertFalse(explain.isShowing());
		// The other button makes a new request object with the same request code 123.
		assertNotSame(asked, shadowOf(slash).getLastRequestedPermission());
		assertEquals(123, shadowOf(slash).getLastRequestedPermission().requestCode);
	}

	@Test
	public void rateUsOpensTheStoreOrSaysThereIsNone() {
		ActSlash slash = App.launch();
		App.click(slash, R.id.linearRateUs);
		Intent view = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=zennolia.fairybar.callgame", view.getDataString());

		// With checkActivities on, the store intent can't be resolved, so the screen falls back to
		// a toast.
		shadowOf(App.context()).checkActivities(true);
		App.click(slash, R.id.linearRateUs);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsOpensThePublisherPageOrSaysThereIsNoStore() {
		ActSlash slash = App.launch();
		App.click(slash, R.id.linearMoreApps);
		Intent view = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(AppUtils.storeUrl, view.getDataString());

		shadowOf(App.context()).checkActivities(true);
		App.click(slash, R.id.linearMoreApps);
		assertEquals("You don't have Google Play installed OR Internet connection",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnlineOpensTheExitScreen() {
		ActSlash slash = App.launch();
		// Online, back goes straight to the exit screen and finishes the launcher instead of
		// showing a dialog.
		slash.onBackPressed();
		App.next(slash, Khrj_Mn_App.class);
		assertTrue(slash.isFinishing());
	}

	@Test
	public void backOfflineAsksBeforeExiting() {
		App.offline();
		ActSlash slash = App.launch();
		slash.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// The negative button dismisses the question and leaves the launcher open with nothing
		// started; the positive one, after a second back press, finishes it.
		App.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(ask.isShowing());
		assertFalse(slash.isFinishing());
		assertNull(shadowOf(slash).getNextStartedActivity());

		slash.onBackPressed();
		App.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(slash.isFinishing());
	}
}
