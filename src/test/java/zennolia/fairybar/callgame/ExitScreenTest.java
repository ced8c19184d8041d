/*
 * Checks the exit screen reached by pressing back on the launcher. Online it loads a page under
 * the decrypted base URL, and each of its two buttons finishes it: one returns to the launcher and
 * the other starts nothing. Offline its web view is hidden.
 */
package zennolia.fairybar.callgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

	/**
	 * Reaches the exit screen the way a user does, by pressing back on a freshly launched launcher
	 * screen.
	 */
	private static Khrj_Mn_App fromLauncher() {
		ActSlash slash = App.launch();
		slash.onBackPressed();
		return App.next(slash, Khrj_Mn_App.class);
	}

	@Test
	public void exitScreenShowsThePromoPageAndLeavesEitherWay() {
		Khrj_Mn_App exit = fromLauncher();
		WebView page = exit.findViewById(R.id.adsWebView);
		assertEquals(View.VISIBLE, page.getVisibility());
		assertEquals(ActNameNumber.decrypt(AppUtils.baseUrl) + "Exit/zennolia.fairybar.callgame.html",
				shadowOf(page).getLastLoadedUrl());

		App.click(exit, R.id.editAds3);
		App.next(exit, ActSlash.class);
		assertTrue(exit.isFinishing());

		// The first exit screen is already finishing, so a fresh one is reached.
		exit = fromLauncher();
		App.click(exit, R.id.editAds2);
		assertTrue(exit.isFinishing());
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void offlineTheExitScreenHasNoPage() {
		App.offline();
		Khrj_Mn_App exit = Robolectric.buildActivity(Khrj_Mn_App.class).setup().get();
		assertEquals(View.GONE, exit.findViewById(R.id.adsWebView).getVisibility());
	}
}
