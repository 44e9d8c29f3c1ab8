/*
 * Shared helpers for the Robolectric tests. They follow the chain of started activities, run the
 * main looper while background loading finishes, read rows and texts from adapters and views, and
 * build the intents and expected strings the screens use. next() consumes the most recently
 * started intent, so each started screen can be opened only once. stored() gives the form in which
 * texts are compared with database content.
 */
package ir.telvara.project.mobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Test helper: moves through the app as a user does, one started screen at a time. */
final class AppHost {

	/** Opens the screen that `from` started last, as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the shadow's queue, so a second call for
		// the same start returns a different intent or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails if the last start was for a different screen, which keeps tests from silently
		// building the wrong activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() drives the new activity through create, start and resume, so its views exist and
		// its onCreate work has begun.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lets the app's AsyncTasks run on their threads and post back until `done` holds. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 2000 rounds of idling the main looper and sleeping 5 ms, roughly ten seconds of
		// real time. The sleep gives the background threads time to post their results.
		for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// Reached either when `done` held or when the rounds ran out; in the second case the test
		// fails here.
		assertTrue(done.getAsBoolean());
	}

	/** The row at `position`, drawn by the list's adapter. */
	static View row(ListView list, int position) {
		// A null convertView makes the adapter inflate a fresh row on every call, so a row fetched
		// again reflects state changed since the last fetch.
		return list.getAdapter().getView(position, null, list);
	}

	/** The text that the TextView `id` under `view` shows. */
	static String field(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The intent that a widget tap hands WidgetActivity, with plain field values. */
	static Intent widgetHadith(String arabic, String key) {
		// Only the keys a1 to a5 and textn are filled, each with a short fixed value, so a test
		// can recognise these fields where they reappear.
		return new Intent().putExtra("a1", "n").putExtra("a2", arabic).putExtra("a3", "p").putExtra("a4", "s")
				.putExtra("a5", "t").putExtra("textn", key);
	}

	/** The screen's menu opens Settings, and Up leads to `parent`. */
	static void assertSettingsAndUp(Activity screen, Class<? extends Activity> parent) {
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
		next(screen, SettingsActivity.class);
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		// The parent comes from the activity's declared parent, not from the activity that started
		// it.
		assertEquals(parent.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Assumes something was copied earlier; with no primary clip this call throws.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** Arabic yeh, as the database holds text. */
	static String stored(String shown) {
		return shown.replace(text(R.string.ynew), text(R.string.yold));
	}
}
