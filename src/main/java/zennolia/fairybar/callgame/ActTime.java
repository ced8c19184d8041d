/*
 * Hosts the time-choice screen. onCreate shows a banner ad only when online and attaches listeners
 * built with this activity to four choice layouts and a save label, while timeSetListener serves
 * time picker results. The fields timeChoice, alarmIntent, timeEnabled and pickedSeconds keep
 * their starting values here (0, null, true, 0), so any other value comes from code outside this
 * class.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActTime extends Activity {

	/**
	 * Static, so one value is shared by every instance and outlives a recreated activity within
	 * the process.
	 */
	public static int timeChoice;
	/**
	 * Built when the instance is constructed, before onCreate runs, and holds a reference to this
	 * activity.
	 */
	TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickedListener(this);
	private AdView adView;

	PendingIntent alarmIntent;
	LinearLayout setTimeLayout1, setTimeLayout2, setTimeMinLayout, setTimeOwnLayout;
	private TextView saveTimeView;
	boolean timeEnabled = true;
	int pickedSeconds;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_time);

		// Any exception during banner setup is swallowed so the screen still opens.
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

		setTimeLayout1 = (LinearLayout) findViewById(R.id.setTime1);
		setTimeLayout2 = (LinearLayout) findViewById(R.id.setTime2);
		setTimeMinLayout = (LinearLayout) findViewById(R.id.setTime1min);
		setTimeOwnLayout = (LinearLayout) findViewById(R.id.setTimeOwn);
		saveTimeView = (TextView) findViewById(R.id.textViewSaveTime);
		
		
		setTimeLayout1.setOnClickListener(new FiveSecondsListener(this));
		setTimeLayout2.setOnClickListener(new TenSecondsListener(this));
		setTimeMinLayout.setOnClickListener(new OneMinuteListener(this));
		setTimeOwnLayout.setOnClickListener(new OpenTimePickerListener(this));
		saveTimeView.setOnClickListener(new ScheduleCallListener(this));
		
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
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
