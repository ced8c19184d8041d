/*
 * Robolectric tests for choosing the delay, the alarm that opens the call screen through
 * ClassService, and that screen's ringing, answering and declining. The tests reach the delay
 * screen as a user would, through the settings menu. They register the ringtone with
 * ShadowMediaPlayer so the call screen's player can play.
 */
package zennolia.fairybar.callgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.app.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Jobs 12 to 14: the delay, the fake call and answering it. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

	@Before
	public void noChoiceYet() {
		// timeChoice is static, so it outlives a test; resetting it keeps one test's choice out of
		// the next.
		ActTime.timeChoice = 0;
	}

	private static ActTime delayScreen() {
		Reglage menu = App.settings();
		App.click(menu, R.id.setTimes);
		return App.next(menu, ActTime.class);
	}

	private static AlarmManager alarms() {
		return (AlarmManager) App.context().getSystemService(Context.ALARM_SERVICE);
	}

	private static int background(ActTime screen, int id) {
		// Compares which drawable resource a background was made from, since the highlight is a
		// background swap.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static Appel ringingCall() {
		// The ringtone's media info must be registered before the call screen creates its player.
		App.ringtone();
		return Robolectric.buildActivity(Appel.class).setup().get();
	}

	private static Vibrator vibrator() {
		return (Vibrator) App.context().getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Test
	public void eachDelayOptionIsChosenAndHighlighted() {
		ActTime screen = delayScreen();
		int[] options = { R.id.setTime1, R.id.setTime2, R.id.setTime1min };
		int[] seconds = { 5, 10, 60 };
		for (int i = 0; i < options.length; i++) {
			App.click(screen, options[i]);
			// Each option stores seconds: 5, 10 and 60. Only the chosen option gets layoutbg2.
			assertEquals(seconds[i], ActTime.timeChoice);
			for (int option : new int[] { R.id.setTime1, R.id.setTime2, R.id.setTime1min, R.id.setTimeOwn }) {
				assertEquals(option == options[i] ? R.drawable.layoutbg2 : R.drawable.layoutbg1,
						background(screen, option));
			}
		}

		App.click(screen, R.id.setTimeOwn);
		assertEquals(R.drawable.layoutbg2, background(screen, R.id.setTimeOwn));
		assertEquals(R.drawable.layoutbg1, background(screen, R.id.setTime1min));
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(1, 30);
		App.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		// 1 hour 30 minutes is 1 * 3600 + 30 * 60 = 5400 seconds.
		assertEquals(5400, ActTime.timeChoice);
	}

	@Test
	public void pickerMinutesKeepEveryMinute() {
		for (int minute = 0; minute < 60; minute++) {
			// Every minute from 0 to 59 must come back unchanged.
			assertEquals(minute, MinutePickerDialog.roundMinute(minute));
		}
	}

	@Test
	public void savedDelayRingsTheCallThatManySecondsLater() {
		ActTime screen = delayScreen();
		App.click(screen, R.id.setTime1);
		long saved = System.currentTimeMillis();
		App.click(screen, R.id.textViewSaveTime);
		assertEquals("You will receive a call in 5 secs", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());

		ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
		// The alarm must fire about 5000 ms after saving, within 1000 ms.
		assertEquals(5000, alarm.getTriggerAtMs() - saved, 1000);
		Intent started = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(ClassService.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("time", 0));
		// flags 0 and startId 1; the service's timer has zero length, so one idle finishes it.
		Service service = Robolectric.buildService(ClassService.class, started).create()
				.startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(service).isStoppedBySelf());
		Intent call = shadowOf(App.context()).getNextStartedActivity();
		// The call screen is started from a service, so the intent must carry
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		App.ringtone();
		Appel appel = App.start(call, Appel.class);
		assertTrue(appel.ringtonePlayer.isPlaying());
		assertTrue(appel.ringtonePlayer.isLooping());
		assertTrue(shadowOf(vibrator()).isVibrating());
		assertEquals("soyluna", ((TextView) appel.findViewById(R.id.callerNames)).getText().toString());
		assertEquals("+5500000000000", ((TextView) appel.findViewById(R.id.callerNumber)).getText().toString());
		assertEquals(SettingsTest.colourOf(R.drawable.soyluna1), ((BitmapDrawable) ((ImageView) appel
				.findViewById(R.id.fullImageView)).getDrawable()).getBitmap().getPixel(8, 8));
	}

	@Test
	public void withNoDefaultRingtoneTheAlarmSoundRings() {
		// Only the alarm sound is registered, so a playing, looping player shows the call falls
		// back to it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.context(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
		Appel call = Robolectric.buildActivity(Appel.class).setup().get();
		assertTrue(call.ringtonePlayer.isPlaying());
		assertTrue(call.ringtonePlayer.isLooping());
	}

	@Test
	public void saveWithoutAChoiceSchedulesNothing() {
		ActTime screen = delayScreen();
		// With timeChoice still 0, saving must schedule no alarm and keep the screen open.
		App.click(screen, R.id.textViewSaveTime);
		assertNull(shadowOf(alarms()).getNextScheduledAlarm());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void answeringStopsRingingAndStartsTheTimer() {
		Appel call = ringingCall();
		TextView timer = call.findViewById(R.id.chronometrs);
		// The device's part: the call screen's window is on screen, so the timer ticks.
		call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		App.click(call, R.id.linearAcceptCall);
		assertFalse(call.ringtonePlayer.isPlaying());
		assertFalse(shadowOf(vibrator()).isVibrating());
		assertEquals(View.GONE, call.findViewById(R.id.linearAcceptCall).getVisibility());
		assertEquals(View.GONE, call.findViewById(R.id.dummyView13).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		// After 3.5 s the running timer reads whole seconds, so it shows "00:03".
		assertEquals("00:03", timer.getText().toString());
	}

	@Test
	public void decliningStopsRingingAndCloses() {
		Appel call = ringingCall();
		// Declining stops the sound and the vibration and closes the call screen.
		App.click(call, R.id.linearDeclineCall);
		assertFalse(call.ringtonePlayer.isPlaying());
		assertFalse(shadowOf(vibrator()).isVibrating());
		assertTrue(call.isFinishing());
	}
}
