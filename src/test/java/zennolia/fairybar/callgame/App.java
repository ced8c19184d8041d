package zennolia.fairybar.callgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the device's part (network, permissions, ringtone) and the user's taps. */
public final class App {

	public static Application context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the screen that the launcher's MAIN/LAUNCHER entry names. */
	public static ActSlash launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context().getPackageName());
		assertEquals(ActSlash.class.getName(),
				context().getPackageManager().resolveActivity(main, 0).activityInfo.name);
		return Robolectric.buildActivity(ActSlash.class, main).setup().get();
	}

	/** Starts the activity that from asked for last, checking that it is a cls. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		return start(shadowOf(from).getNextStartedActivity(), cls);
	}

	public static <T extends Activity> T start(Intent intent, Class<T> cls) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The settings menu, reached as a user does: launcher, storage granted, Start. */
	public static Reglage settings() {
		grantStorage();
		ActSlash slash = launch();
		click(slash, R.id.linearStart);
		return next(slash, Reglage.class);
	}

	public static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	public static void click(View view) {
		assertTrue(shadowOf(view).checkedPerformClick());
	}

	public static void offline() {
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	public static void grantStorage() {
		shadowOf(context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static void ringtone() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	/** Runs the main looper, giving worker threads time, until done holds. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
