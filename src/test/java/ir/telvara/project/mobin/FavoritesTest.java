/*
 * Checks the favorites screen as the place where hadiths saved elsewhere are collected. Hadiths
 * are saved from the hadith list, from text search and from the widget screen, then listed in the
 * order they were saved, with their fields shown and the favorite removable from each row. Every
 * visit goes through the main menu and waits for the background load before rows are read.
 */
package ir.telvara.project.mobin;

import static ir.telvara.project.mobin.AppHost.field;
import static ir.telvara.project.mobin.AppHost.stored;
import static ir.telvara.project.mobin.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/**
	 * A new FavoritesActivity is built from the main menu's button on every call, so each call
	 * reads the saved favorites afresh.
	 */
	private static FavoritesActivity openFavorites() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button4).performClick();
		FavoritesActivity favorites = AppHost.next(main, FavoritesActivity.class);
		AppHost.await(() -> favorites.listView.getAdapter() != null);
		// The loading dialog must be gone once the adapter is set.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return favorites;
	}

	/**
	 * Each list item joins its fields with "#ALLAH#"; field 1 is the favorite's key.
	 */
	private static String keyOf(FavoritesActivity favorites, int position) {
		return ((String) favorites.listView.getItemAtPosition(position)).split("#ALLAH#")[1];
	}

	@Test
	public void savedFromEveryScreenShownAndRemovable() throws InterruptedException {
		FavoritesActivity empty = openFavorites();
		// With nothing saved the empty view shows and the list has no rows.
		assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
		assertEquals(0, empty.listView.getCount());

		// From the hadith list, from text search and from the widget's screen.
		HadisContentsActivity hadiths = Robolectric.buildActivity(HadisContentsActivity.class,
				new Intent().putExtra("subject", stored("صبر"))).setup().get();
		AppHost.await(() -> hadiths.listView.getAdapter() != null);
		AppHost.row(hadiths.listView, 0).findViewById(R.id.checkBox1).performClick();
		SearchingActivity search = Robolectric.buildActivity(SearchingActivity.class).setup().get();
		// This text matches only hadith 1240, so result row 0 is that hadith.
		search.searchField.setText("نمونه 1240 درباره");
		search.findViewById(R.id.button1).performClick();
		AppHost.await(() -> search.resultsList.getAdapter() != null);
		AppHost.row(search.resultsList, 0).findViewById(R.id.checkBox1).performClick();
		// Key 99999 and the one-letter field values come only from the intent, so this favorite
		// carries the widget's own values.
		WidgetActivity widget = Robolectric.buildActivity(WidgetActivity.class, AppHost.widgetHadith("a", "99999")).setup().get();
		widget.findViewById(R.id.checkBox1).performClick();

		FavoritesActivity favorites = openFavorites();
		assertEquals(View.GONE, favorites.emptyView.getVisibility());
		assertEquals(3, favorites.listView.getCount());
		// The saved order holds here: the hadith list first, then search, then the widget.
		assertEquals("2", keyOf(favorites, 0));
		assertEquals("1240", keyOf(favorites, 1));
		assertEquals("99999", keyOf(favorites, 2));
		View row = AppHost.row(favorites.listView, 0);
		assertEquals("راوی نمونه 2:", field(row, R.id.textView1));
		assertEquals("متن نمونه 2 درباره صبر", field(row, R.id.textView3));
		View widgetRow = AppHost.row(favorites.listView, 2);
		assertEquals("n", field(widgetRow, R.id.textView1));
		// The widget favorite shows the intent's a1 and a5 values, so favorites keep the texts
		// they were saved with.
		assertEquals("t", field(widgetRow, R.id.textView5));

		// Unchecking disables the box and leaves the row in place, so positions 1 and 2 stay valid
		// while the loop runs.
		for (int position = 0; position < 3; position++) {
			CheckBox box = (CheckBox) AppHost.row(favorites.listView, position).findViewById(R.id.checkBox1);
			assertTrue(box.isChecked());
			box.performClick();
			assertEquals(text(R.string.select_out), ShadowToast.getTextOfLatestToast());
			assertFalse(box.isEnabled());
		}
		// Only a newly opened screen drops the removed rows.
		FavoritesActivity after = openFavorites();
		assertEquals(0, after.listView.getCount());
		assertEquals(View.VISIBLE, after.emptyView.getVisibility());
	}

	@Test
	public void rowShareCopyMenuAndUp() throws InterruptedException {
		// Arabic given as the text "null" is treated as absent when the row is drawn.
		WidgetActivity widget = Robolectric.buildActivity(WidgetActivity.class, AppHost.widgetHadith("null", "7")).setup().get();
		widget.findViewById(R.id.checkBox1).performClick();
		FavoritesActivity favorites = openFavorites();
		View row = AppHost.row(favorites.listView, 0);
		assertEquals(View.GONE, row.findViewById(R.id.textView2).getVisibility());

		row.findViewById(R.id.imageView1).performClick();
		Intent share = shadowOf(favorites).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Share and copy still use the stored field values, including the literal "null", joined
		// by newlines.
		assertEquals("n\nnull\np\ns\nt", share.getStringExtra(Intent.EXTRA_TEXT));
		row.findViewById(R.id.imageViewcopy).performClick();
		assertEquals("n\nnull\np\ns\nt", AppHost.clipboard());
		assertEquals(text(R.string.copied), ShadowToast.getTextOfLatestToast());

		// Up from favorites leads to MainActivity.
		AppHost.assertSettingsAndUp(favorites, MainActivity.class);
	}
}
