/*
 * Follows the browsing path from the main menu through subjects and sub-subjects to the hadith
 * list, and checks one row's fields, its subject buttons and its share, copy and favorite actions.
 * The hadith screens load on background tasks, so each test waits until the list has an adapter
 * before reading rows. Expected texts go through stored() because rows and titles show database
 * text.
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
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.telvara.project.mobin.help.FavoritesDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Opens the hadith list for one sub-subject without passing through the menus. It waits
	 * because the adapter is only set once background loading ends.
	 */
	private static HadisContentsActivity openHadiths(String subject) throws InterruptedException {
		Intent intent = new Intent().putExtra("subject", stored(subject));
		HadisContentsActivity activity = Robolectric.buildActivity(HadisContentsActivity.class, intent).setup().get();
		AppHost.await(() -> activity.listView.getAdapter() != null);
		return activity;
	}

	@Test
	public void subjectToSubSubjectToHadithList() throws InterruptedException {
		// commit() writes the value synchronously, so the activities built next already read a
		// font size of 30.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("font_size", 30).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button3).performClick();
		MainSubjActivity subjects = AppHost.next(main, MainSubjActivity.class);
		// The test database has four top-level subjects; the first row shows its stored text at
		// the chosen size.
		assertEquals(4, subjects.listView.getCount());
		TextView first = (TextView) AppHost.row(subjects.listView, 0).findViewById(R.id.textView1);
		assertEquals(stored("اخلاق فردی"), first.getText().toString());
		assertEquals(30f, first.getTextSize(), 0.01);

		// Simulates tapping position 0 with no row view; only the position matters to the
		// listener.
		subjects.listView.performItemClick(null, 0, 0);
		SubSubjectActivity subSubjects = AppHost.next(subjects, SubSubjectActivity.class);
		// The screen title joins the activity title and the chosen subject with " - ".
		assertEquals(text(R.string.title_activity_sub_subject) + " - " + stored("اخلاق فردی"), subSubjects.getActionBar().getTitle());
		assertEquals(3, subSubjects.listView.getCount());
		assertEquals(stored("فروتنی"), field(AppHost.row(subSubjects.listView, 2), R.id.textView1));

		// Position 1 is the sub-subject صبر, which the title check below confirms.
		subSubjects.listView.performItemClick(null, 1, 1);
		HadisContentsActivity hadiths = AppHost.next(subSubjects, HadisContentsActivity.class);
		// The loading dialog is already showing its text before the list arrives, and it is
		// dismissed once the adapter is set.
		assertEquals(text(R.string.loading), field(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView1));
		AppHost.await(() -> hadiths.listView.getAdapter() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(text(R.string.title_activity_hadis_contents) + " - " + stored("صبر"), hadiths.getActionBar().getTitle());
		// The test data files 1804 hadiths under صبر.
		assertEquals(1804, hadiths.listView.getCount());

		View row = AppHost.row(hadiths.listView, 0);
		assertEquals("راوی نمونه 2:", field(row, R.id.textView1));
		assertEquals("نص نموذجی 2", field(row, R.id.textView2));
		assertEquals("متن نمونه 2 درباره صبر", field(row, R.id.textView3));
		assertEquals("منبع نمونه، جلد 2", field(row, R.id.textView4));
		// Hadith 2 has no value for textView5, so that view is hidden.
		assertEquals(View.GONE, row.findViewById(R.id.textView5).getVisibility());
		assertEquals(30f, ((TextView) row.findViewById(R.id.textView3)).getTextSize(), 0.01);
		// One button in content_layer means this hadith is filed under only one sub-subject.
		assertEquals(1, ((LinearLayout) row.findViewById(R.id.content_layer)).getChildCount());

		// Up from the hadith list leads to MainSubjActivity, not to the sub-subject screen it came
		// from.
		AppHost.assertSettingsAndUp(hadiths, MainSubjActivity.class);
	}

	@Test
	public void subjectButtonsOpenOtherSubjectsOnly() throws InterruptedException {
		HadisContentsActivity hadiths = openHadiths("راستگویی");
		// Hadith 1 is filed under two sub-subjects; the one shown has no action.
		LinearLayout buttons = (LinearLayout) AppHost.row(hadiths.listView, 0).findViewById(R.id.content_layer);
		Button own = (Button) buttons.getChildAt(0);
		Button other = (Button) buttons.getChildAt(1);
		assertEquals("راستگویی", own.getText().toString());
		assertEquals("تربیت فرزند", other.getText().toString());
		assertFalse(own.hasOnClickListeners());

		// The other sub-subject's button reopens the same screen type with that subject, given in
		// stored form as SubjectClickListener writes it.
		other.performClick();
		HadisContentsActivity next = AppHost.next(hadiths, HadisContentsActivity.class);
		assertEquals(stored("تربیت فرزند"), next.subject);
		AppHost.await(() -> next.listView.getAdapter() != null);
		// Each list item is a string whose fields are joined by "#OMID#"; field 0 is the hadith
		// number, so hadith 1 is listed under both of its sub-subjects.
		assertEquals("1", ((String) next.listView.getItemAtPosition(0)).split("#OMID#")[0]);
	}

	@Test
	public void hadithWithoutArabicTextHidesThatField() throws InterruptedException {
		HadisContentsActivity hadiths = openHadiths("آموختن");
		// hadis_no 8, the second of this sub-subject, has a NULL arabi; hadis_no 7 has one.
		View row = AppHost.row(hadiths.listView, 1);
		assertEquals("متن نمونه 8 درباره آموختن", field(row, R.id.textView3));
		// A NULL arabi hides textView2 rather than showing an empty line.
		assertEquals(View.GONE, row.findViewById(R.id.textView2).getVisibility());
		assertEquals(View.VISIBLE, AppHost.row(hadiths.listView, 0).findViewById(R.id.textView2).getVisibility());
	}

	@Test
	public void rowShareCopyAndFavoriteToggle() throws InterruptedException {
		HadisContentsActivity hadiths = openHadiths("صبر");
		View row = AppHost.row(hadiths.listView, 0);
		// The shared and copied text has five lines: narrator, Arabic, Persian, source and
		// sub-subject.
		String expected = stored("راوی نمونه 2:\nنص نموذجی 2\nمتن نمونه 2 درباره صبر\nمنبع نمونه، جلد 2\nصبر");

		row.findViewById(R.id.imageView1).performClick();
		Intent share = shadowOf(hadiths).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));

		row.findViewById(R.id.imageViewcopy).performClick();
		assertEquals(expected, AppHost.clipboard());
		assertEquals(text(R.string.copied), ShadowToast.getTextOfLatestToast());

		CheckBox box = (CheckBox) row.findViewById(R.id.checkBox1);
		// Hadith 2 starts out not saved, so the first click adds it.
		assertFalse(box.isChecked());
		box.performClick();
		assertEquals(text(R.string.select_in), ShadowToast.getTextOfLatestToast());
		// The favorite is stored under the hadith number as a string key.
		FavoritesDao favorites = new FavoritesDao(hadiths).open();
		assertTrue(favorites.isFavorite("2"));
		// A freshly drawn row reads the favorite state back, so it now shows as checked.
		assertTrue(((CheckBox) AppHost.row(hadiths.listView, 0).findViewById(R.id.checkBox1)).isChecked());

		box.performClick();
		assertEquals(text(R.string.select_out), ShadowToast.getTextOfLatestToast());
		// The second click removes the key, and the DAO opened earlier sees the removal.
		assertFalse(favorites.isFavorite("2"));
	}
}
