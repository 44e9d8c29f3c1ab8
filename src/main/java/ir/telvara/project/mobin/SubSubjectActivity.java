/*
 * Lists the sub-subjects of one subject range and opens the contents of the one tapped. onCreate
 * reads the range and display name from the intent extras and loads the matching records from the
 * hadith store once. It hands them to a SubSubjectAdapter, which reads this activity's typeface
 * and fontSize, so those fields are set before the adapter is built. Tapping a row passes that
 * record's field 1 on to HadisContentsActivity as its subject.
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

public class SubSubjectActivity extends Activity implements AdapterView.OnItemClickListener {
	HadithDao contentDb;
	Typeface typeface;
	String domain,subjectName;
	String[] subjects;
	ListView listView;
	ArrayAdapter adapter;
	SharedPreferences prefs;
	int fontSize;
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupActionBar() {
		// The action bar exists only from Honeycomb on; on older versions the title and up button
		// are not set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#a97925")));
			getActionBar().setTitle(getString(R.string.title_activity_sub_subject)+" - "+subjectName);
			// toggled off and on so the new title is redrawn
			getActionBar().setDisplayShowTitleEnabled(false);
			getActionBar().setDisplayShowTitleEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_subject);
		
		// getExtras is used without a check, so the launching intent must carry the subj_domain
		// and name extras.
		domain=getIntent().getExtras().getString("subj_domain");
		subjectName=getIntent().getExtras().getString("name");
		
		setupActionBar();
		prefs=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Falls back to 25 when no size has been saved.
		fontSize=prefs.getInt("font_size",25);
		
		typeface = Typeface.createFromAsset(getAssets(), "font.ttf");
		// apply the app font to the system action bar title
		int ab_title = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		TextView abTitle = (TextView) getWindow().findViewById(ab_title);
		// The null check skips the styling when the system title view is not found.
		if (abTitle != null) 
		abTitle.setTypeface(typeface);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		listView=(ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		
		contentDb = new HadithDao(this);
		contentDb.open();
		// The store is opened only for this one query; the list is fixed for the life of the
		// activity and is not reloaded on return.
		subjects = contentDb.getSubjectsByRange(domain);
		contentDb.close();
		
		adapter=new SubSubjectAdapter(this, this,  R.layout.listitem_contentslist,R.id.textView1,subjects);
		listView.setAdapter(adapter);
		
		

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sub_subject, menu);
		return true;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent subItems = new Intent(SubSubjectActivity.this, HadisContentsActivity.class);
		// Field 1 of the record is both the label shown in the row and the subject passed on.
		subItems.putExtra("subject", subjects[position].split("#OMID#")[1]);
		startActivity(subItems);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
        {
            case android.R.id.home:
            	// Up returns to the parent activity declared for this one in the manifest.
            	NavUtils.navigateUpFromSameTask(this);
            	return true;
            case R.id.action_settings:
            	Intent st=new Intent(SubSubjectActivity.this, SettingsActivity.class);
            	startActivity(st);
            	return true;
            default:
                return super.onOptionsItemSelected(item);
        }
	}
}
