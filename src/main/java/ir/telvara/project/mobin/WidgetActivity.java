/*
 * Shows one record in a small title-less window and lets the user step to other records, bookmark,
 * share or close. The texts and key arrive as intent extras and are held in fields. The navigation
 * listeners overwrite those fields and call refreshViews, which redraws the views and rebinds the
 * bookmark and share handlers, so the handlers always read the record currently shown.
 */
package ir.telvara.project.mobin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import ir.telvara.project.mobin.help.FavoritesDao;
import ir.telvara.project.mobin.help.HadithDao;

public class WidgetActivity extends Activity {
	TextView narrationView, arabicView, persianView, sourceView, subjectsView;
	/**
	 * The current record's texts: written by onCreate and the navigation listeners, and read by
	 * the bookmark and share listeners.
	 */
	String narration, arabic, persian, source, subjects;
	/**
	 * The current record's key in the favorites store, used both to look up and to change its
	 * bookmark state.
	 */
	String textKey;

	/**
	 * Runs at start and after every navigation. The five texts must be non-null because equals is
	 * called on them, and the literal text "null" hides that view.
	 */
	final void refreshViews() {
		if (narration.equals("null")) {
			narrationView.setVisibility(View.GONE);
		} else {
			narrationView.setVisibility(View.VISIBLE);
		}
		if (arabic.equals("null")) {
			arabicView.setVisibility(View.GONE);
		} else {
			arabicView.setVisibility(View.VISIBLE);
		}
		if (persian.equals("null")) {
			persianView.setVisibility(View.GONE);
		} else {
			persianView.setVisibility(View.VISIBLE);
		}
		if (source.equals("null")) {
			sourceView.setVisibility(View.GONE);
		} else {
			sourceView.setVisibility(View.VISIBLE);
		}
		if (subjects.equals("null")) {
			subjectsView.setVisibility(View.GONE);
		} else {
			subjectsView.setVisibility(View.VISIBLE);
		}

		narrationView.setText(narration);
		arabicView.setText(arabic);
		persianView.setText(persian);
		sourceView.setText(source);
		subjectsView.setText(subjects);

		// The box's state is set from the store before its listener is bound, so it matches the
		// record loaded by the latest navigation.
		final CheckBox bookmarkBox = (CheckBox) findViewById(R.id.checkBox1);
		FavoritesDao bookdb = new FavoritesDao(this);
		bookdb.open();
		if (bookdb.isFavorite(textKey))
			bookmarkBox.setChecked(true);
		else
			bookmarkBox.setChecked(false);
		bookdb.close();

		// A new listener replaces the old one on each refresh. It reads the activity's fields at
		// click time and opens and closes the store passed here for each change.
		bookmarkBox.setOnClickListener(new BookmarkClickListener(this, bookmarkBox,
				bookdb));

		((ImageView) findViewById(R.id.imageView2))
				.setOnClickListener(new WidgetShareListener(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_widget);
		
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		int fontSize=prefs.getInt("font_size",25);
		
		narrationView = (TextView) findViewById(R.id.update1);
		narrationView.setTypeface(font);
		narrationView.setTextSize(fontSize-5);
		arabicView = (TextView) findViewById(R.id.update2);
		arabicView.setTypeface(font);
		arabicView.setTextSize(fontSize);
		persianView = (TextView) findViewById(R.id.update3);
		persianView.setTypeface(font);
		persianView.setTextSize(fontSize);
		sourceView = (TextView) findViewById(R.id.update4);
		sourceView.setTypeface(font);
		sourceView.setTextSize(fontSize-5);
		subjectsView = (TextView) findViewById(R.id.update5);
		subjectsView.setTypeface(font);
		// Secondary texts are smaller: with the default size of 25, narration and source are 20
		// and subjects are 18.
		subjectsView.setTextSize(fontSize-7);
		

		// Extras a1 to a5 hold narration, arabic, persian, source and subjects in that order; a
		// missing extra leaves a null that refreshViews cannot handle.
		narration = getIntent().getStringExtra("a1");
		arabic = getIntent().getStringExtra("a2");
		persian = getIntent().getStringExtra("a3");
		source = getIntent().getStringExtra("a4");
		subjects = getIntent().getStringExtra("a5");
		textKey = getIntent().getStringExtra("textn");

		((ImageView) findViewById(R.id.imageView3))
				.setOnClickListener(new WidgetExitListener(this));
		// One store object is shared by both arrows, and each click opens and closes it around a
		// single fetch.
		HadithDao contentDb = new HadithDao(this);

		((ImageView) findViewById(R.id.toleftbtn))
				.setOnClickListener(new PreviousItemListener(this, contentDb));

		((ImageView) findViewById(R.id.torightbtn))
				.setOnClickListener(new NextItemListener(this, contentDb));

		// This call must come after the fields and view references are set, because it reads both.
		refreshViews();
	}

}
