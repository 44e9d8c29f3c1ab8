package ir.telvara.project.mobin;

import android.app.Activity;
import android.content.Context;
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

/**
 * Shows one record across five text views with bookmark, share, previous/next and exit controls.
 * The first record arrives as extras a1..a5, with its key in textn.
 */
public class WidgetActivity extends Activity {
	TextView u1, u2, u3, u4, u5;
	String t1, t2, t3, t4, t5;
	String textKey;

	/**
	 * Runs at start and after every navigation. t1..t5 must be non-null because equals is called
	 * on them, and the literal text "null" hides that view.
	 */
	final void refreshViews() {
		if (t1.equals("null")) {
			u1.setVisibility(View.GONE);
		} else {
			u1.setVisibility(View.VISIBLE);
		}
		if (t2.equals("null")) {
			u2.setVisibility(View.GONE);
		} else {
			u2.setVisibility(View.VISIBLE);
		}
		if (t3.equals("null")) {
			u3.setVisibility(View.GONE);
		} else {
			u3.setVisibility(View.VISIBLE);
		}
		if (t4.equals("null")) {
			u4.setVisibility(View.GONE);
		} else {
			u4.setVisibility(View.VISIBLE);
		}
		if (t5.equals("null")) {
			u5.setVisibility(View.GONE);
		} else {
			u5.setVisibility(View.VISIBLE);
		}

		u1.setText(t1);
		u2.setText(t2);
		u3.setText(t3);
		u4.setText(t4);
		u5.setText(t5);

		// The bookmark state is read again on each refresh, so it follows whatever record textKey
		// now names.
		final CheckBox mybook = (CheckBox) findViewById(R.id.checkBox1);
		FavoritesDao bookdb = new FavoritesDao(this);
		bookdb.open();
		if (bookdb.isFavorite(textKey))
			mybook.setChecked(true);
		else
			mybook.setChecked(false);
		bookdb.close();

		// The DAO handed over has just been closed.
		mybook.setOnClickListener(new BookmarkClickListener(this, mybook,
				bookdb));

		((ImageView) findViewById(R.id.imageView2))
				.setOnClickListener(new WidgetShareListener(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fully transparent window background.
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		// requestWindowFeature must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_widget);
		final Context context = this;
		
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		int fontSize=prefs.getInt("font_size",25);
		
		u1 = (TextView) findViewById(R.id.update1);
		u1.setTypeface(font);
		// Sizes are relative to the stored size. With the default 25 the views get 20, 25, 25, 20
		// and 18.
		u1.setTextSize(fontSize-5);
		u2 = (TextView) findViewById(R.id.update2);
		u2.setTypeface(font);
		u2.setTextSize(fontSize);
		u3 = (TextView) findViewById(R.id.update3);
		u3.setTypeface(font);
		u3.setTextSize(fontSize);
		u4 = (TextView) findViewById(R.id.update4);
		u4.setTypeface(font);
		u4.setTextSize(fontSize-5);
		u5 = (TextView) findViewById(R.id.update5);
		u5.setTypeface(font);
		u5.setTextSize(fontSize-7);
		

		t1 = getIntent().getStringExtra("a1");
		t2 = getIntent().getStringExtra("a2");
		t3 = getIntent().getStringExtra("a3");
		t4 = getIntent().getStringExtra("a4");
		t5 = getIntent().getStringExtra("a5");
		textKey = getIntent().getStringExtra("textn");

		((ImageView) findViewById(R.id.imageView3))
				.setOnClickListener(new WidgetExitListener(this));
		// The DAO is not opened here. Each navigation listener opens and closes it around its own
		// query.
		HadithDao contentDb = new HadithDao(context);

		((ImageView) findViewById(R.id.toleftbtn))
				.setOnClickListener(new PreviousItemListener(this, contentDb));

		((ImageView) findViewById(R.id.torightbtn))
				.setOnClickListener(new NextItemListener(this, contentDb));

		refreshViews();
	}

}
