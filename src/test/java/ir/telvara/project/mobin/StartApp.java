/*
 * Runs the app under Robolectric and prints what it shows instead of asserting anything. start()
 * follows the launcher through the splash delay to the main menu and prints the menu's title and
 * visible button texts. widget() places one home-screen widget and prints its two texts.
 */
package ir.telvara.project.mobin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.telvara.project.mobin.help.Widget;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=StartApp`. Not part of the
 * plain test run, whose file names end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Launches the launcher activity, lets the splash delay pass and prints the screen it opens. */
	@Test
	public void start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Two seconds of main-looper time is enough for the splash to start the main menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity main = AppHost.next(splash, MainActivity.class);
		// Prints the screen class name and its title in quotes, followed by one bracketed line per
		// button.
		System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
		printButtons(main.getWindow().getDecorView());
	}

	/** Places one widget on the home screen, which calls Widget.onUpdate, and prints its texts. */
	@Test
	public void widget() {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Creating the widget runs its update, so the view read next already holds the texts.
		int id = shadowOf(manager).createWidget(Widget.class, R.layout.widget);
		View view = shadowOf(manager).getViewFor(id);
		System.out.println("Widget text1: " + ((TextView) view.findViewById(R.id.text1)).getText());
		System.out.println("Widget text2: " + ((TextView) view.findViewById(R.id.text2)).getText());
	}

	/**
	 * Walks the view tree depth first in child order. Only a Button's own visibility is checked,
	 * so buttons inside a hidden container are still printed.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
