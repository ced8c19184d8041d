/*
 * Click handler for the one-minute delay option: it highlights its own row, resets the other
 * three, and stores 60 seconds in the static ActTime.timeChoice that ScheduleCallListener reads.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class OneMinuteListener implements View.OnClickListener {

	final ActTime activity;

	OneMinuteListener(ActTime activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.setTimeMinLayout.setBackgroundResource(R.drawable.layoutbg2);
		activity.setTimeLayout2.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeLayout1.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.layoutbg1);

		ActTime.timeChoice = 60;
	}
}
