/*
 * Receives the custom picker's hour and minute and turns them into a delay in seconds. For
 * example, 1:30 gives 5400, which is stored both in the activity and in ActTime.timeChoice for
 * ScheduleCallListener.
 */
package zennolia.fairybar.callgame;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

	final ActTime activity;

	TimePickedListener(ActTime activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int chosenHour,
			int chosenMinute) {

		activity.pickedSeconds = chosenHour * 60 * 60 + chosenMinute * 60;
		ActTime.timeChoice = activity.pickedSeconds;

	}
}
