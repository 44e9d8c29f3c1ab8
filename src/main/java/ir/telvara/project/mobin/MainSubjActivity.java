/*
 * Lists the hadith subjects. onCreate reads them all from HadithDao into an array, closes the DAO
 * and shows them through MainSubjectAdapter. Each entry holds two parts joined by the "#OMID#"
 * separator, and a tap splits the tapped entry to start SubSubjectActivity with both parts.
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
import android.widget.ListView;
import android.widget.TextView;

import ir.telvara.project.mobin.help.HadithDao;

public class MainSubjActivity extends Activity implements AdapterView.OnItemClickListener {

ListView listView;
HadithDao contentsHelper;
/**
 * Kept as a field because onItemClick indexes it by the tapped position. The same array is given
 * to the adapter, so positions line up.
 */
String[] subjects;
ArrayAdapter adapter;
Typeface font;
int fontSize;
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
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contents);
		setupActionBar();
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		fontSize = preferences.getInt("font_size", 25);
	    font = Typeface.createFromAsset(getAssets(), "font.ttf");
	    final int titleId = Resources.getSystem().getIdentifier(
				"action_bar_title", "id", "android");
		TextView titleText = (TextView) (getWindow().findViewById(titleId));
		if (titleText != null) {
			titleText.setTypeface(font);
		}
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		listView = (ListView)findViewById(R.id.listView1);
		// Taps are handled by this activity's onItemClick.
		listView.setOnItemClickListener(this);
		contentsHelper = new HadithDao(this);
		// Open, read and close happen in one pass, so the subjects array is fully built before the
		// connection is closed.
		contentsHelper.open();
		subjects = contentsHelper.getSubjects();
		contentsHelper.close();
		adapter = new MainSubjectAdapter(MainSubjActivity.this, this   
	    		  , R.layout.listitem_contentslist, R.id.textView1, subjects);
    listView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contents, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SubSubjectActivity.class);
		// An entry "A#OMID#B" gives subj_domain A and name B. Every entry must contain the
		// separator, because index 1 is read unchecked.
		intent.putExtra("subj_domain", subjects[position].split("#OMID#")[0]);
		intent.putExtra("name", subjects[position].split("#OMID#")[1]);
		startActivity(intent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean out = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			out = true; break;
		case R.id.action_settings:
			startActivity(new Intent(MainSubjActivity.this, SettingsActivity.class));
			out = true; break;
		default:
			out = super.onOptionsItemSelected(item);
		}
		return out;
	}

}
