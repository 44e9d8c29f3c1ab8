/*
 * Search screen with two modes, "intext" and "intitle", held in searchMode. The menu switches the
 * mode, swaps the mode icon and attaches or removes this activity as the result list's click
 * listener, so only title results can be tapped. A tap opens HadisContentsActivity for the subject
 * part of the tapped entry. Running the search is left to SearchClickListener, which gets this
 * activity and its package-visible fields such as searchMode, searchField and resultsList.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class SearchingActivity extends Activity implements
		AdapterView.OnItemClickListener {

EditText searchField;
Button searchButton;
ListView resultsList;
Typeface typeface;
Typeface secondFont;
/**
 * Starts as intext, so at creation the list has no click listener and the in-text icon shows.
 */
String searchMode = "intext";
ImageView modeIcon;
SharedPreferences preferences;
/**
 * Font size from the shared preferences, 25 when unset.
 */
int textSize;
ArrayAdapter adapter;
String query;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		// Make sure we're running on Honeycomb or higher to use ActionBar APIs
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#a97925")));
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar()
					.setDisplayShowTitleEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searching);
		setupActionBar();
		
		typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
		secondFont = Typeface.createFromAsset(getAssets(), "font9.ttf");
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		textSize = preferences.getInt("font_size", 25);
		
		final int titleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView titleText = (TextView) (getWindow().findViewById(titleId));
		if (titleText != null) {
			titleText.setTypeface(typeface);
		}
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		searchField = (EditText)findViewById(R.id.editText1);
		searchButton = (Button)findViewById(R.id.button1);
		// The button's listener receives the whole activity rather than single views.
		searchButton.setOnClickListener(new SearchClickListener(this));
		modeIcon = (ImageView)findViewById(R.id.imageView2);
		resultsList = (ListView)findViewById(R.id.listView1);
		// Only title search results open a hadith list on click
		if(!searchMode.equals("intext")) {
			resultsList.setOnItemClickListener(this);
			modeIcon.setImageResource(R.drawable.ic_srch_intitle);
		}
		else
			modeIcon.setImageResource(R.drawable.ic_srch_intext);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.searching, menu);
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, HadisContentsActivity.class);
		// Result entries are split on "#OMID#" and the second part is passed as "subject", the
		// extra HadisContentsActivity reads. An entry without the separator throws here.
		intent.putExtra("subject", parent.getItemAtPosition(position).toString().split("#OMID#")[1]);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.action_settings:
			startActivity(new Intent(SearchingActivity.this, SettingsActivity.class));
			return true;
		case R.id.action_intext:
			searchMode = "intext";
			modeIcon.setImageResource(R.drawable.ic_srch_intext);
			// Passing null removes the listener set for intitle, so in-text results ignore taps.
			resultsList.setOnItemClickListener(null);
			return true;
		case R.id.action_intitle:
			searchMode = "intitle";
			modeIcon.setImageResource(R.drawable.ic_srch_intitle);
			// Re-attaching this activity makes title results open their hadith list again.
			resultsList.setOnItemClickListener(this);
			return true;
		default:
			break;
		}
		// Items not handled above go to the framework default.
		return super.onOptionsItemSelected(item);
	}

}
