/*
 * Time picker dialog that passes every minute change through roundMinute and writes the result
 * back into the picker.
 */
package zennolia.fairybar.callgame;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class MinutePickerDialog extends TimePickerDialog {
	private boolean updating = false;

	public MinutePickerDialog(Context context, OnTimeSetListener callBack,
			int hour, int minute, boolean is24HourView) {
		super(context, callBack, hour, minute, is24HourView);
	}

	// Rounds the minute to the picker's step (a step of 1 keeps every minute).
	public static int roundMinute(int minute) {
		if (minute % 1 != 0) {
			int rest = minute % 1;
			int result = minute - rest
					+ (minute == minute - rest + 1 ? 1 : 0);
			// A rounded value of 60 wraps to 0 so it stays within the picker's range of 0 to 59.
			if (result == 60) {
				result = 0;
			}
			return result;
		}
		return minute;
	}

	@Override
	public void onTimeChanged(TimePicker picker, int hour, int minute) {
		super.onTimeChanged(picker, hour, minute);
		// setCurrentMinute fires onTimeChanged again; the updating flag makes that nested call
		// skip the write-back, so it cannot recurse.
		if (!updating) {
			updating = true;
			picker.setCurrentMinute(roundMinute(minute));
			updating = false;

		}
	}
}
