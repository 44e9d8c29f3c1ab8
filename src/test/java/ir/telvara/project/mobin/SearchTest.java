/*
 * Checks the search screen in its two modes. Text search lists matching hadiths with the query
 * marked in red and row actions for favorite, share and copy. Title search lists matching
 * sub-subjects and opens their hadith list. A query is stored in the database's letter form before
 * it is matched, and each search replaces the list's adapter after a background query.
 */
package ir.telvara.project.mobin;

import static ir.telvara.project.mobin.AppHost.stored;
import static ir.telvara.project.mobin.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import ir.telvara.project.mobin.help.FavoritesDao;
import ir.telvara.project.mobin.help.HadithDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Remembers the current adapter and waits until a different one is set, so repeated searches
	 * wait for their own results. If a search left the adapter object unchanged, the wait would
	 * run out and fail.
	 */
	private static void search(SearchingActivity activity, String word) throws InterruptedException {
		ListAdapter before = activity.resultsList.getAdapter();
		activity.searchField.setText(word);
		activity.findViewById(R.id.button1).performClick();
		AppHost.await(() -> activity.resultsList.getAdapter() != before);
	}

	/**
	 * The resource id that the mode icon's drawable was loaded from shows which search mode is
	 * active.
	 */
	private static int modeIcon(SearchingActivity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void textSearchListsHighlightedHadithsWithRowActions() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button7).performClick();
		SearchingActivity activity = AppHost.next(main, SearchingActivity.class);
		// Opened from the main menu, search starts in text mode.
		assertEquals(R.drawable.ic_srch_intext, modeIcon(activity));

		// Typed with Persian yeh; the database holds Arabic yeh.
		search(activity, "1240 درباره نیکی");
		// The kept query is the converted form, not the typed text.
		assertEquals(stored("1240 درباره نیکی"), activity.query);
		assertEquals(1, activity.resultsList.getCount());
		// The toast formats the number of results, passed as a string, into founded_nom.
		assertEquals(String.format(text(R.string.founded_nom), "1"), ShadowToast.getTextOfLatestToast());
		View row = AppHost.row(activity.resultsList, 0);
		Spanned persian = (Spanned) ((TextView) row.findViewById(R.id.textView3)).getText();
		assertEquals(stored("متن نمونه 1240 درباره نیکی به پدر و مادر"), persian.toString());
		ForegroundColorSpan[] red = persian.getSpans(0, persian.length(), ForegroundColorSpan.class);
		// Exactly one red span covers the matched query and nothing else.
		assertEquals(1, red.length);
		assertEquals(Color.RED, red[0].getForegroundColor());
		assertEquals(activity.query, persian.subSequence(persian.getSpanStart(red[0]), persian.getSpanEnd(red[0])).toString());

		row.findViewById(R.id.checkBox1).performClick();
		assertEquals(text(R.string.select_in), ShadowToast.getTextOfLatestToast());
		assertTrue(new FavoritesDao(activity).open().isFavorite("1240"));
		row.findViewById(R.id.checkBox1).performClick();
		assertEquals(text(R.string.select_out), ShadowToast.getTextOfLatestToast());

		// The last line lists the hadith's sub-subjects joined by "-", here two of them.
		String expected = stored("راوی نمونه 40:\nنص نموذجی 1240\nمتن نمونه 1240 درباره نیکی به پدر و مادر\nمنبع نمونه، جلد 20\nنیکی به پدر و مادر-دوستی");
		row.findViewById(R.id.imageView1).performClick();
		assertEquals(expected, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		row.findViewById(R.id.imageViewcopy).performClick();
		assertEquals(expected, AppHost.clipboard());

		// Tapping a text result starts nothing; its actions are only on the row's icons.
		activity.resultsList.performItemClick(row, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void titleSearchOpensTheSubSubjectAndModesSwitch() throws InterruptedException {
		SearchingActivity activity = Robolectric.buildActivity(SearchingActivity.class).setup().get();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_intitle));
		assertEquals(R.drawable.ic_srch_intitle, modeIcon(activity));

		// In title mode a one-letter query matches eight sub-subject titles.
		search(activity, "ی");
		assertEquals(8, activity.resultsList.getCount());
		View row = AppHost.row(activity.resultsList, 0);
		// Title rows hide the favorite checkbox and show the title in textView2.
		assertEquals(View.GONE, row.findViewById(R.id.checkBox1).getVisibility());
		assertEquals(stored("راستگویی"), AppHost.field(row, R.id.textView2));

		// Position 1 opens the hadith list of the second matching title.
		activity.resultsList.performItemClick(row, 1, 1);
		HadisContentsActivity hadiths = AppHost.next(activity, HadisContentsActivity.class);
		assertEquals(stored("فروتنی"), hadiths.subject);

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_intext));
		assertEquals(R.drawable.ic_srch_intext, modeIcon(activity));
		// Title results found before the switch still draw as titles.
		assertEquals(stored("راستگویی"), AppHost.field(AppHost.row(activity.resultsList, 0), R.id.textView2));
		search(activity, "درباره فروتنی");
		// After the switch the same kind of query searches hadith text again, here 1353 matches.
		assertEquals(1353, activity.resultsList.getCount());
	}

	@Test
	public void bracketsInTheQueryAreMatchedAsText() throws InterruptedException {
		SearchingActivity activity = Robolectric.buildActivity(SearchingActivity.class).setup().get();
		// Opening and closing the DAO once ensures the database file exists at databasePath before
		// it is opened directly.
		new HadithDao(activity).open().close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(HadithDao.databasePath + "db_all", null, SQLiteDatabase.OPEN_READWRITE);
		// Adds brackets to hadith 1240 alone, so exactly one row contains the bracketed query.
		db.execSQL("UPDATE hadis_database SET farsi = farsi || ' (ص)' WHERE hadis_no = 1240");
		db.close();

		search(activity, "(ص)");
		assertEquals(1, activity.resultsList.getCount());
		Spanned persian = (Spanned) ((TextView) AppHost.row(activity.resultsList, 0).findViewById(R.id.textView3)).getText();
		assertEquals(stored("متن نمونه 1240 درباره نیکی به پدر و مادر (ص)"), persian.toString());
		ForegroundColorSpan red = persian.getSpans(0, persian.length(), ForegroundColorSpan.class)[0];
		// The red span covers the brackets themselves, so they are matched as plain characters.
		assertEquals("(ص)", persian.subSequence(persian.getSpanStart(red), persian.getSpanEnd(red)).toString());
	}

	@Test
	public void noMatchGivesEmptyListAndZeroCount() throws InterruptedException {
		SearchingActivity activity = Robolectric.buildActivity(SearchingActivity.class).setup().get();
		search(activity, "ناموجود");
		assertEquals(0, activity.resultsList.getCount());
		// No match still gives a toast, with the count 0.
		assertEquals(String.format(text(R.string.founded_nom), "0"), ShadowToast.getTextOfLatestToast());

		// Up from search leads to MainActivity.
		AppHost.assertSettingsAndUp(activity, MainActivity.class);
	}
}
