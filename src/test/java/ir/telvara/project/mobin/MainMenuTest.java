/*
 * Drives the main menu's own actions. These are the settings font size that later screens use, the
 * exit question reached by the exit button or by Back with its three answers, the about dialog,
 * rating, the other-apps dialog, and sharing the installed APK. Started intents are read from the
 * activity's shadow queue, which returns them in the order they were started.
 */
package ir.telvara.project.mobin;

import static ir.telvara.project.mobin.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.NavUtils;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Market page of this package, opened by the rate button and by the neutral answer to the exit
	 * question.
	 */
	private static final String RATE = "market://details?id=ir.telvara.project.mobin";

	/**
	 * Takes the next started intent and checks its action and data URI.
	 */
	private static void assertStarted(MainActivity main, String action, String uri) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		assertEquals(Uri.parse(uri), intent.getData());
	}

	@Test
	public void settingsFontSizeReachesMainMenu() {
		// The controller is kept so that the main menu can later be paused and resumed.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.findViewById(R.id.button8).performClick();
		SettingsActivity settings = AppHost.next(main, SettingsActivity.class);
		SeekBar bar = (SeekBar) settings.findViewById(R.id.seekBar1);
		// 25 is the size the seek bar shows before any font size is saved.
		assertEquals(25, bar.getProgress());

		// Moving the bar resizes both preview texts at once, before settings is left.
		bar.setProgress(40);
		assertEquals(40f, settings.previewTitle.getTextSize(), 0.01);
		assertEquals(40f, settings.previewBody.getTextSize(), 0.01);
		settings.onBackPressed();
		assertTrue(settings.isFinishing());

		// The buttons only show 40 after a resume, so the main menu applies the saved size on
		// resume.
		controller.pause().resume();
		assertEquals(40f, ((Button) main.findViewById(R.id.button3)).getTextSize(), 0.01);
		assertEquals(40f, ((Button) main.findViewById(R.id.button11)).getTextSize(), 0.01);
		SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// A new settings screen reads 40 back, so the value was saved when the bar moved.
		assertEquals(40, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());

		again.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(text(R.string.about_title), AppHost.field(about.getWindow().getDecorView(), R.id.textView1));
		assertTrue(again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(again).getComponent().getClassName());
	}

	/** Opens the exit question by the exit button or by Back, and answers it. */
	private static MainActivity answerExit(boolean byBack, int answer) {
		// A fresh main menu each time, so one answer's result cannot affect the next.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (byBack) {
			main.onBackPressed();
		} else {
			main.findViewById(R.id.button6).performClick();
		}
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(R.string.exit_q), shadowOf(ask).getMessage().toString());
		// Asking alone never finishes the activity; only the answer decides.
		assertFalse(main.isFinishing());
		ask.getButton(answer).performClick();
		// Dialog dismissal is posted to the main looper, so it is idled before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		return main;
	}

	@Test
	public void exitAndBackAskFirst() {
		// Both ways of asking must behave alike. Negative stays and starts nothing, positive
		// finishes, and neutral opens the market page and then finishes.
		for (boolean byBack : new boolean[] { false, true }) {
			MainActivity no = answerExit(byBack, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(no.isFinishing());
			assertNull(shadowOf(no).getNextStartedActivity());
			assertTrue(answerExit(byBack, DialogInterface.BUTTON_POSITIVE).isFinishing());
			MainActivity rate = answerExit(byBack, DialogInterface.BUTTON_NEUTRAL);
			assertStarted(rate, Intent.ACTION_VIEW, RATE);
			assertTrue(rate.isFinishing());
		}
	}

	@Test
	public void aboutRateOtherAppsAndShare() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button5).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The about text uses the same typeface object the main menu holds in its font field.
		assertEquals(main.font, ((TextView) about.findViewById(R.id.textView2)).getTypeface());

		main.findViewById(R.id.button9).performClick();
		assertStarted(main, Intent.ACTION_VIEW, RATE);

		main.findViewById(R.id.button10).performClick();
		Dialog apps = ShadowDialog.getLatestDialog();
		// The other-apps dialog sizes its title at 25 and its buttons at 20, independent of the
		// settings value.
		assertEquals(25f, ((TextView) apps.findViewById(R.id.textView1)).getTextSize(), 0.01);
		assertEquals(20f, ((TextView) apps.findViewById(R.id.button1)).getTextSize(), 0.01);
		String[] names = { "meshkat", "rahman", "noor" };
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3 };
		// The three buttons open market pages whose ids are this app's package prefix plus each
		// name, in button order.
		for (int i = 0; i < 3; i++) {
			apps.findViewById(buttons[i]).performClick();
			assertStarted(main, Intent.ACTION_VIEW, "market://details?id=ir.telvara.project." + names[i]);
		}

		main.findViewById(R.id.button11).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The installed APK file is shared, with the APK MIME type and a file URI built from
		// publicSourceDir.
		assertEquals("application/vnd.android.package-archive", share.getType());
		File apk = new File(main.getPackageManager().getApplicationInfo(main.getPackageName(), 0).publicSourceDir);
		assertEquals(Uri.fromFile(apk), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
