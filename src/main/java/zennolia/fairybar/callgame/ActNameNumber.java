/*
 * Edits the caller name and phone number that Appel later shows. onCreate reads them from the
 * "sharedPrefDD" preferences into two text fields and gives the save label a SaveContactListener
 * built with this activity. A banner ad is loaded only while AppUtils.isOnline reports a
 * connection and is collapsed otherwise, and the lifecycle overrides forward pause, resume and
 * destroy to it. The static decrypt helper turns Base64 DES ciphertext, keyed by
 * ActGallery.storageKey, into text; ActSlash uses it to build a page address.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralnera.image.fromgallery.ActGallery;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ActNameNumber extends Activity {

	EditText nameInput, phoneInput;
	private TextView saveNameView;
	SharedPreferences prefs;
	String savedNameText, savedPhoneText;
	private AdView adView;

	// Returns the input unchanged when decryption fails
	public static String decrypt(String message) {
		try {
			// DESKeySpec uses the first 8 bytes of the UTF-8 key and throws InvalidKeyException
			// when fewer than 8 exist, which ends in the catch below.
			final DESKeySpec keySpec = new DESKeySpec(ActGallery.storageKey
					.getBytes("UTF8"));
			final SecretKey key = SecretKeyFactory.getInstance("DES")
					.generateSecret(keySpec);
			final byte[] encryptedBytes = Base64.decode(message,
					Base64.DEFAULT);

			// Plain "DES" leaves mode and padding to the provider default, so the ciphertext must
			// have been made with that same default.
			final Cipher decipher = Cipher.getInstance("DES");
			decipher.init(Cipher.DECRYPT_MODE, key);

			final byte[] plainTextBytes = decipher.doFinal(encryptedBytes);
			// No charset is passed, so the bytes are read with the platform default, which on
			// Android is UTF-8.
			message = new String(plainTextBytes);
		} catch (InvalidKeyException ikEx) {
			ikEx.printStackTrace();
		} catch (UnsupportedEncodingException usEx) {
			usEx.printStackTrace();
		} catch (InvalidKeySpecException ikSpecEx) {
			ikSpecEx.printStackTrace();
		} catch (NoSuchAlgorithmException noAlgo) {
			noAlgo.printStackTrace();
		} catch (BadPaddingException bdPadding) {
			bdPadding.printStackTrace();
		} catch (NoSuchPaddingException noPadding) {
			noPadding.printStackTrace();
		} catch (IllegalBlockSizeException badBlockSize) {
			badBlockSize.printStackTrace();
		}

		return message;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_name);

		// Any exception while setting up the banner is swallowed, so the screen still opens
		// without an ad.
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
		} catch (Exception ae) {
		}

		// Appel reads the same file and the "name" and "phone" keys, with the same defaults.
		prefs = getApplicationContext().getSharedPreferences("sharedPrefDD",
				MODE_PRIVATE);
		phoneInput = (EditText) findViewById(R.id.EnterNumber);
		nameInput = (EditText) findViewById(R.id.EnterName);
		saveNameView = (TextView) findViewById(R.id.textViewSaveName);

		String nameText = prefs.getString("name", "soyluna");
		// On first run, with nothing stored, the fields show these defaults.
		String phoneText = prefs.getString("phone", "+5500000000000");

		nameInput.setText(nameText);
		phoneInput.setText(phoneText);

		saveNameView.setOnClickListener(new SaveContactListener(this));
	}

	@Override
	public void onDestroy() {
		// adView stays null if the lookup in onCreate threw before it was assigned, hence the
		// check.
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
