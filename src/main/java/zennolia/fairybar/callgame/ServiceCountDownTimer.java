/*
 * Countdown whose only job is to call ClassService.onTimerFinished once startTime milliseconds
 * have passed. Ticks every interval milliseconds are ignored.
 */
package zennolia.fairybar.callgame;

import android.os.CountDownTimer;

public class ServiceCountDownTimer extends CountDownTimer {

	final ClassService service;

	public ServiceCountDownTimer(ClassService service, int startTime,
			int interval) {
		super(startTime, interval);
		this.service = service;
	}

	@Override
	public void onFinish() {
		service.onTimerFinished();
		// The service callback runs first, then the timer is cancelled.
		cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}

}
