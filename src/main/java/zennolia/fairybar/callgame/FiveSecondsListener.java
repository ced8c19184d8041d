/*
 * Click handler for the five-second delay option: it highlights its own row and stores the delay,
 * in seconds, in the static ActTime.timeChoice that ScheduleCallListener reads.
 */
package zennolia.fairybar.callgame;

import android.view.View;

class FiveSecondsListener implements View.OnClickListener {

	final ActTime activity;

	FiveSecondsListener(ActTime activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Only the chosen row gets layoutbg2, and the other three go back to layoutbg1, so just
		// one option looks selected.
		activity.setTimeLayout1.setBackgroundResource(R.drawable.layoutbg2);
		activity.setTimeLayout2.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeMinLayout.setBackgroundResource(R.drawable.layoutbg1);
		activity.setTimeOwnLayout.setBackgroundResource(R.drawable.layoutbg1);

		ActTime.timeChoice = 5;
	}
}
