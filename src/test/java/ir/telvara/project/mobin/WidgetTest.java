/*
 * Checks the home-screen widget and the screen it opens. The widget shows a sample hadith at fixed
 * text sizes, and a tap hands its fields to WidgetActivity as intent extras. From there a hadith
 * can be saved, stepped to another, shared, or left for the splash screen. A favorite saved
 * beforehand makes the screen open checked.
 */
package ir.telvara.project.mobin;

import static ir.telvara.project.mobin.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ir.telvara.project.mobin.help.FavoritesDao;
import ir.telvara.project.mobin.help.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void widgetsShowHadithsAndOpenTheirOwn() {
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// Two widgets are created, though only the first is inspected.
		int[] ids = shadowOf(manager).createWidgets(Widget.class, R.layout.widget, 2);
		View first = shadowOf(manager).getViewFor(ids[0]);
		assertTrue(AppHost.field(first, R.id.text2).startsWith(AppHost.stored("متن نمونه ")));
		// The widget uses fixed sizes of 12 and 17, not the settings font size.
		assertEquals(12f, ((TextView) first.findViewById(R.id.text1)).getTextSize(), 0.01);
		assertEquals(17f, ((TextView) first.findViewById(R.id.text2)).getTextSize(), 0.01);

		first.findViewById(R.id.lll).performClick();
		// The tap starts from the application context, so its intent is read from the
		// application's shadow.
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WidgetActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(AppHost.field(first, R.id.text1), open.getStringExtra("a1"));
		assertEquals(AppHost.field(first, R.id.text2), open.getStringExtra("a3"));
		String number = open.getStringExtra("textn");
		// The text begins with the sample prefix plus the key, which ties the shown text to the
		// number in textn.
		assertTrue(open.getStringExtra("a3").startsWith(AppHost.stored("متن نمونه " + number + " ")));

		WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, open).setup().get();
		// The screen shows the intent's a1 and a5 values in update1 and update5.
		assertEquals(open.getStringExtra("a1"), AppHost.field(activity.getWindow().getDecorView(), R.id.update1));
		assertEquals(open.getStringExtra("a5"), AppHost.field(activity.getWindow().getDecorView(), R.id.update5));
		CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox1);
		box.performClick();
		assertEquals(text(R.string.select_in), ShadowToast.getTextOfLatestToast());
		FavoritesDao favorites = new FavoritesDao(activity).open();
		// The favorite is saved under the textn key.
		assertTrue(favorites.isFavorite(number));

		activity.findViewById(R.id.torightbtn).performClick();
		// Stepping right shows a different key, unchecks the box for it, and shows text that
		// matches the new key.
		assertNotEquals(number, activity.textKey);
		assertFalse(box.isChecked());
		assertTrue(AppHost.field(activity.getWindow().getDecorView(), R.id.update3).startsWith(AppHost.stored("متن نمونه " + activity.textKey + " ")));
		activity.findViewById(R.id.toleftbtn).performClick();
		// After stepping back the box reflects whether the shown key is saved. It does not assert
		// a return to the first hadith.
		assertEquals(favorites.isFavorite(activity.textKey), box.isChecked());

		activity.findViewById(R.id.imageView2).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share text is the five shown fields joined by newlines.
		assertEquals(activity.narration + "\n" + activity.arabic + "\n" + activity.persian + "\n" + activity.source + "\n" + activity.subjects,
				share.getStringExtra(Intent.EXTRA_TEXT));
		activity.findViewById(R.id.imageView3).performClick();
		assertTrue(activity.isFinishing());
		// The close icon finishes this screen and starts SplashActivity.
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedHadithOpensCheckedAndNullFieldHidden() {
		Intent intent = AppHost.widgetHadith("null", "5");
		// Saving key 5 before the screen opens makes the box start out checked.
		new FavoritesDao(RuntimeEnvironment.getApplication()).open().addFavorite("record", "5");
		WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, intent).setup().get();
		// Arabic given as the text "null" hides update2, while the Persian text stays visible.
		assertEquals(View.GONE, activity.findViewById(R.id.update2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.update3).getVisibility());
		CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox1);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals(text(R.string.select_out), ShadowToast.getTextOfLatestToast());
		// Unchecking removes key 5 from the favorites.
		assertFalse(new FavoritesDao(activity).open().isFavorite("5"));
	}
}
