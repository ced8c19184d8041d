/*
 * Click handler for the ten-second delay option: it highlights its own row, resets the other three
 * to layoutbg1, and stores 10 seconds in the static ActTime.timeChoice read by
 * ScheduleCallListener.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class TenSecondsListener implements View.OnClickListener {

	final ActTime activity;

	TenSecondsListener(ActTime activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.setTimeLayout2.setBackgroundResource(R.drawable.layoutbg2);
		activity.setTimeLayout1.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeMinLayout.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.layoutbg1);

		ActTime.timeChoice = 10;

	}
}
