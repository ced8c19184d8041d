/*
 * Click handler for the custom delay option: it highlights its own row and opens a 24-hour
 * MinutePickerDialog that reports the chosen time to the activity's timeSetListener.
 */
package zennolia.fairybar.callgame;

import android.view.View;

import java.util.Calendar;

class OpenTimePickerListener implements View.OnClickListener {

	final ActTime activity;

	OpenTimePickerListener(ActTime activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.layoutbg2);
		activity.setTimeLayout2.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeMinLayout.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeLayout1.setBackgroundResource(R.drawable.layoutbg1);

		// The picker starts at the current hour and the next minute. For example, at 14:37 it
		// opens at 14:38, and at minute 59 the % 60 wraps the minute to 0.
		MinutePickerDialog pickerDialog = new MinutePickerDialog(activity,
				activity.timeSetListener,
				Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
				MinutePickerDialog.roundMinute((Calendar.getInstance().get(
						Calendar.MINUTE) + 1) % 60), true);
		pickerDialog.setTitle("Set hours and minutes");
		pickerDialog.show();
	}
}
