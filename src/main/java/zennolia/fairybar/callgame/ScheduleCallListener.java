/*
 * Click handler that schedules ClassService to start after the delay held in ActTime.timeChoice,
 * in seconds, then shows a confirmation and closes the screen. If no delay has been chosen
 * (timeChoice is 0), a click does nothing.
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

class ScheduleCallListener implements View.OnClickListener {

	final ActTime activity;

	ScheduleCallListener(ActTime activity) {
		this.activity = activity;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View view) {

		if (ActTime.timeChoice != 0) {
			Intent serviceIntent = new Intent(
					activity.getApplicationContext(), ClassService.class);
			Bundle timeBundle = new Bundle();
			// The delay is passed on under the "time" extra, so the service receives the same
			// number of seconds.
			timeBundle.putInt("time", ActTime.timeChoice);
			serviceIntent.putExtras(timeBundle);
			// The low 32 bits of the current time serve as the request code, which gives each
			// scheduled call its own PendingIntent instead of replacing an earlier one built from
			// an equal intent.
			int requestCode = (int) System.currentTimeMillis();

			activity.alarmIntent = PendingIntent
					.getService(activity.getApplicationContext(), requestCode,
							serviceIntent, 0);
			AlarmManager alarmManager = (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);
			// The trigger time is now plus timeChoice seconds; for example, a choice of 60 made at
			// 10:00:00 fires at 10:01:00. RTC_WAKEUP wakes the device if it is asleep.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.add(Calendar.SECOND, ActTime.timeChoice);
			alarmManager.set(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(), activity.alarmIntent);

			Toast.makeText(
					activity.getApplicationContext(),
					"You will receive a call in " + ActTime.timeChoice
							+ " secs", Toast.LENGTH_SHORT).show();

			activity.timeEnabled = false;
			activity.finish();
		}
	}
}
