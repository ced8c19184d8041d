/*
 * Resolves the app's launcher activity through the package manager, as Android does for a
 * MAIN/LAUNCHER intent, and builds it with Robolectric. It then prints the application class, the
 * screen class and a tree of the screen's visible views with their resource ids and any text.
 */
package zennolia.fairybar.callgame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README), kept out of the test run: starts the app as Android does and
 * prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolution goes through the manifest, so the printed screen is whichever activity
		// declares the launcher intent filter.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		Activity screen = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Launcher screen: " + screen.getClass().getName());
		print(screen.findViewById(android.R.id.content), "  ");
	}

	/**
	 * Walks the view tree depth first, indenting two more spaces per level. A view that isn't
	 * visible is skipped along with all of its children, and a view without an id prints no id.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
