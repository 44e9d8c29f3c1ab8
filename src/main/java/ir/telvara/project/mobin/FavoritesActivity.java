/*
 * Shows the saved favorites screen. It styles the action bar, loads two typefaces and the stored
 * font size, then hands itself to FavoritesLoadTask, which gets this activity and so can reach its
 * package-visible fields such as listView, emptyView and adapter. The menu offers Up navigation
 * and the settings screen.
 */
package ir.telvara.project.mobin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class FavoritesActivity extends Activity {

ListView listView;
ImageView emptyView;
ArrayAdapter adapter;
int fontSize;
Typeface typeface;
Typeface altTypeface;
SharedPreferences preferences;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		// Make sure we're running on Honeycomb or higher to use ActionBar APIs
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#a97925")));
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar()
					.setDisplayShowTitleEnabled(true);
			// The Up arrow arrives in onOptionsItemSelected as android.R.id.home.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorites);
		setupActionBar();
		
		typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
		altTypeface = Typeface.createFromAsset(getAssets(), "font9.ttf");
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The font size is shared by every screen through the default preferences, and 25 is used
		// until SettingsActivity stores a value.
		fontSize = preferences.getInt("font_size", 25);
		
		// Looks up the framework's own action bar title view by name. The lookup can find no view,
		// so the typeface is only set when one comes back.
		final int titleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView titleText = (TextView) (getWindow().findViewById(titleId));
		if (titleText != null) {
			titleText.setTypeface(typeface);
		}
		
		// Keeps the display awake while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		emptyView = (ImageView)findViewById(R.id.imageView1);
		// Starts hidden, so nothing covers the list before loading has run.
		emptyView.setVisibility(View.GONE);
		listView = (ListView)findViewById(R.id.listView1);
		
		// Started last, so listView and emptyView are already bound when the task receives this
		// activity.
		new FavoritesLoadTask(FavoritesActivity.this).execute();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.favorites, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean out = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			out = true; break;
		case R.id.action_settings:
			startActivity(new Intent(FavoritesActivity.this, SettingsActivity.class));
			out = true; break;
		default:
			// Items not matched above go to the framework default, so other handlers can still
			// claim them.
			out = super.onOptionsItemSelected(item);
		}
		return out;
	}

}
