/*
 * Lists the hadith contents for the one subject passed in the starting intent under "subject". The
 * subject goes into the action bar title, the styling and font size are read, and LoadContentsTask
 * is started with this activity to fill the list. The menu handles Up and the settings screen.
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
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class HadisContentsActivity extends Activity {

ArrayAdapter adapter;
ListView listView;
String subject;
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
			// The title is the screen name, a dash and the subject, in the form "<name> -
			// <subject>".
			getActionBar().setTitle(getString(R.string.title_activity_hadis_contents)+" - "+subject);
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar()
					.setDisplayShowTitleEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hadis_contents);
		
		// The caller must put a "subject" extra. It is read before setupActionBar because the
		// title is built from it, and reading it later would show "null" in the title.
		subject = getIntent().getExtras().getString("subject");
		setupActionBar();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Uses the same shared key as the other screens and falls back to 25 when nothing is
		// stored.
		fontSize = preferences.getInt("font_size", 25);
	    
		typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
		altTypeface = Typeface.createFromAsset(getAssets(), "font9.ttf");
		
		// The framework title view may not be found, hence the null check before styling it.
		final int titleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView titleText = (TextView) (getWindow().findViewById(titleId));
		if (titleText != null) {
			titleText.setTypeface(typeface);
		}
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		listView = (ListView)findViewById(R.id.listView1);
	    // Started after listView is bound, so LoadContentsTask can reach the list through this
	    // activity.
	    new LoadContentsTask(HadisContentsActivity.this).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hadis_contents, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean out = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up leaves this screen for its parent within the same task.
			NavUtils.navigateUpFromSameTask(this);
			out = true; break;
		case R.id.action_settings:
			startActivity(new Intent(HadisContentsActivity.this, SettingsActivity.class));
			out = true; break;
		default:
			out = super.onOptionsItemSelected(item);
		}
		return out;
	}

}
