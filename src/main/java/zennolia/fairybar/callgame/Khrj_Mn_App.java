/*
 * Exit screen with two image buttons and a web view. One button finishes the activity and the
 * other returns to ActSlash. When the device is online, the web view loads a page whose address
 * starts with a decrypted base address. When it is offline, the web view is removed from the
 * layout.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class Khrj_Mn_App extends Activity {

	public static String tag = "htka";
	ImageView adImage2, adImage3;
	private int screenWidth;

	private WebView adWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.khrj_mn_app);

		adImage2 = (ImageView) findViewById(R.id.editAds2);
		adImage3 = (ImageView) findViewById(R.id.editAds3);

		adImage2.setOnClickListener(new ExitClickListener(this));
		adImage3.setOnClickListener(new OpenSlashListener(this));

		// Any exception during web view setup is swallowed, so the screen still shows its two
		// buttons.
		try {

			adWebView = (WebView) findViewById(R.id.adsWebView);
			Display display = getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			if (AppUtils.isOnline(getApplicationContext())) {
				ViewGroup.LayoutParams layoutParams = adWebView.getLayoutParams();

				adWebView.setLayoutParams(layoutParams);

				// JavaScript, overview mode, wide viewport and DOM storage are turned on before
				// the page loads, so it can run scripts and scale to the view's width.
				adWebView.getSettings().setJavaScriptEnabled(true);
				adWebView.getSettings().setLoadWithOverviewMode(true);
				adWebView.getSettings().setUseWideViewPort(true);
				adWebView.getSettings().setDomStorageEnabled(true);
				// The address ends in "Exit/" plus the package name plus ".html", e.g.
				// "Exit/zennolia.fairybar.callgame.html".
				adWebView
						.loadUrl(ActNameNumber
								.decrypt(AppUtils.baseUrl)
								+ "Exit/"
								+ getPackageName() + ".html");
				// A transparent background lets the layout behind show through until the page
				// draws.
				adWebView.setBackgroundColor(Color.TRANSPARENT);
				adWebView.setVisibility(View.VISIBLE);
			} else {
				// GONE rather than INVISIBLE, so the unused web view takes up no space.
				adWebView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
}
