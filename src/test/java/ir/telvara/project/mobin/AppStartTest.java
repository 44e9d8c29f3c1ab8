/*
 * Checks the launch path. The launcher intent must target SplashActivity. Nothing may start during
 * the first 1900 ms of simulated main-looper time. By 2000 ms MainActivity must have opened, the
 * splash must be finishing, and the main menu must show its button text.
 */
package ir.telvara.project.mobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherSplashOpensMainMenuAfterTwoSeconds() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		// Together the two idle steps bracket the splash delay: there is no start at 1900 ms, and
		// there is a start at 2000 ms. The peek call leaves the queued intent in place, so
		// AppHost.next can still take it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		MainActivity main = AppHost.next(splash, MainActivity.class);
		// Shows that the splash finishes itself after starting the menu, so Back cannot return to
		// it.
		assertTrue(splash.isFinishing());
		assertEquals(AppHost.text(R.string.main_but3), ((Button) main.findViewById(R.id.button3)).getText());
	}
}
