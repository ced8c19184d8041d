/*
 * Shows the incoming-call screen. onCreate wakes the display over the lock screen, loops a
 * ringtone, starts a repeating vibration, fills photo, name and number from the "sharedPrefDD"
 * preferences, and hands the accept and decline layouts to ResetAppelListener and
 * StopAppelListener. onDestroy stops and releases the player and cancels the vibration.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("Wakelock")
public class Appel extends Activity {

	Chronometer callTimer;
	Vibrator vibrator;
	MediaPlayer ringtonePlayer;
	SharedPreferences prefs;
	ImageView callerPhoto;
	TextView callerNameView, callerNumberView;
	LinearLayout acceptLayout, declineLayout, dummyLayout;
	String callerName, callerPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_call);
		// These flags let the window appear above the lock screen, dismiss a non-secure keyguard,
		// turn the screen on and keep it on while shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// If building the ringtone player throws or gives null (no default ringtone), the default
		// alarm sound is used instead.
		try {
			ringtonePlayer = MediaPlayer.create(this,
					RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		} catch (Exception ae) {
		}
		if (ringtonePlayer == null) {
			ringtonePlayer = MediaPlayer.create(this,
					RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
		}

		ringtonePlayer.setLooping(true);
		ringtonePlayer.start();

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = { 0, 200, 500 };
		// The patterned call right after replaces this 30-second vibration. The pattern waits 0
		// ms, vibrates 200 ms and pauses 500 ms, and repeat index 0 loops it until vibrator.cancel
		// in onDestroy.
		vibrator.vibrate(30000);
		vibrator.vibrate(pattern, 0);

		prefs = getApplicationContext().getSharedPreferences("sharedPrefDD",
				MODE_PRIVATE);
		callTimer = (Chronometer) findViewById(R.id.chronometrs);
		// Sets the zero point to now; the displayed time counts from here once the chronometer is
		// started.
		callTimer.setBase(SystemClock.elapsedRealtime());

		callerPhoto = (ImageView) findViewById(R.id.fullImageView);
		// Java evaluates the default argument first, so the bundled drawable is decoded and
		// encoded to a string on every launch, even when a stored "my_photo" exists.
		callerPhoto
				.setImageBitmap(AppUtils.stringToBitmap(prefs.getString(
						"my_photo",
						AppUtils.bitmapToString(BitmapFactory.decodeResource(
								getResources(), R.drawable.soyluna1)))));

		callerNameView = (TextView) findViewById(R.id.callerNames);
		callerNumberView = (TextView) findViewById(R.id.callerNumber);

		callerName = prefs.getString("name", "soyluna");
		callerPhone = prefs.getString("phone", "+5500000000000");

		callerNameView.setText(callerName);
		callerNumberView.setText(callerPhone);

		acceptLayout = (LinearLayout) findViewById(R.id.linearAcceptCall);
		declineLayout = (LinearLayout) findViewById(R.id.linearDeclineCall);
		dummyLayout = (LinearLayout) findViewById(R.id.dummyView13);

		acceptLayout.setOnClickListener(new ResetAppelListener(this));
		declineLayout.setOnClickListener(new StopAppelListener(this));
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		try {
			ringtonePlayer.stop();
			ringtonePlayer.release();
			vibrator.cancel();
			finish();
		} catch (Exception ae) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
