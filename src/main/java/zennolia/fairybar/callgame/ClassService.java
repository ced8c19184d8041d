package zennolia.fairybar.callgame;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the alarm that ScheduleCallListener sets. The alarm has already waited the chosen
 * delay, so the timer runs out at once and the call screen opens.
 */
public class ClassService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new ServiceCountDownTimer(this, 0, 1000).start();
		return START_NOT_STICKY;
	}

	void onTimerFinished() {
		Intent intent = new Intent(this, Appel.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
