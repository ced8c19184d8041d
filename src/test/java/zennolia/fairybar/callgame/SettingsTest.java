/*
 * Goes from the settings menu to its three screens and checks what the name, number and built-in
 * caller screens save to the shared preferences file. It then checks that a call screen built
 * afterwards shows the saved picture, name and number. Pictures are compared by one pixel rather
 * than as objects, since the saved photo comes back through a string encoding.
 */
package zennolia.fairybar.callgame;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 9: the settings menu, the caller's name and number and the built-in callers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Reads the same preferences file the screens write, so a test can check saved keys without
	 * going through the UI.
	 */
	static SharedPreferences prefs() {
		return App.context().getSharedPreferences("sharedPrefDD", Context.MODE_PRIVATE);
	}

	/**
	 * Decodes a drawable and samples its pixel at (8, 8), which the tests compare with the same
	 * pixel of a decoded saved photo.
	 */
	static int colourOf(int drawable) {
		return BitmapFactory.decodeResource(App.context().getResources(), drawable).getPixel(8, 8);
	}

	@Test
	public void settingsMenuOpensEachScreen() {
		Reglage menu = App.settings();
		App.click(menu, R.id.setTimes);
		App.next(menu, ActTime.class);
		App.click(menu, R.id.setImages);
		App.next(menu, PhotoAppel.class);
		App.click(menu, R.id.setNameNumber);
		App.next(menu, ActNameNumber.class);
	}

	@Test
	public void nameAndNumberAreSavedFromWhatIsShown() {
		Reglage menu = App.settings();
		App.click(menu, R.id.setNameNumber);
		ActNameNumber screen = App.next(menu, ActNameNumber.class);
		EditText name = screen.findViewById(R.id.EnterName);
		EditText phone = screen.findViewById(R.id.EnterNumber);
		// Before any save, the fields show these values.
		assertEquals("soyluna", name.getText().toString());
		assertEquals("+5500000000000", phone.getText().toString());

		name.setText("Mum");
		phone.setText("+441234567");
		App.click(screen, R.id.textViewSaveName);
		assertEquals("Mum", prefs().getString("name", null));
		assertEquals("+441234567", prefs().getString("phone", null));
		assertEquals("Add successfully!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void builtInCallerIsSavedWithItsName() {
		Reglage menu = App.settings();
		App.click(menu, R.id.setImages);
		PhotoAppel photos = App.next(menu, PhotoAppel.class);
		// Picking a built-in picture also saves its caption as the name, so the expected name is
		// read from the screen's own label.
		App.click(photos, R.id.takeFromImage3);
		assertEquals(colourOf(R.drawable.soyluna3),
				AppUtils.stringToBitmap(prefs().getString("my_photo", null)).getPixel(8, 8));
		assertEquals(((TextView) photos.findViewById(R.id.textViewName3)).getText().toString(),
				prefs().getString("name", null));
		assertEquals("Change successfully...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedCallerComesBackOnTheCallScreen() {
		Reglage menu = App.settings();
		App.click(menu, R.id.setImages);
		// Only the number is edited afterwards, so the name expected on the call screen is the one
		// that picking caller 7 saved.
		App.click(App.next(menu, PhotoAppel.class), R.id.takeFromImage7);
		App.click(menu, R.id.setNameNumber);
		ActNameNumber screen = App.next(menu, ActNameNumber.class);
		((EditText) screen.findViewById(R.id.EnterNumber)).setText("+3312");
		App.click(screen, R.id.textViewSaveName);

		App.ringtone();
		Appel call = org.robolectric.Robolectric.buildActivity(Appel.class).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) call.findViewById(R.id.fullImageView)).getDrawable()).getBitmap();
		assertEquals(colourOf(R.drawable.soyluna7), shown.getPixel(8, 8));
		assertEquals("Soyluna 7", ((TextView) call.findViewById(R.id.callerNames)).getText().toString());
		assertEquals("+3312", ((TextView) call.findViewById(R.id.callerNumber)).getText().toString());
	}
}
