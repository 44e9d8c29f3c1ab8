/*
 * Lets the user pick the shared text size with a seek bar. onCreate reads font_size (25 when
 * unset) and sets the bar and two preview texts to it, and a listener resizes the previews live as
 * the bar moves. The chosen value is written back only in onBackPressed. Other screens read it
 * from the same default preferences, MainActivity in its onResume. The menu offers Up and an about
 * dialog.
 */
package ir.telvara.project.mobin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingsActivity extends Activity {
	
SharedPreferences preferences;
SeekBar fontSeekBar;
TextView previewTitle;
TextView previewBody;
Typeface font;
/**
 * The starting size only. After onCreate the seek bar's progress, not this field, holds the
 * current choice.
 */
int fontSize;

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
	public void onBackPressed() {
		
		super.onBackPressed();
		// commit writes synchronously and stores the bar's progress as the new size, so progress
		// 30 makes later screens use 30. Only Back stores the value, because Up navigation goes
		// through onOptionsItemSelected and does not pass here.
		preferences.edit().putInt("font_size", fontSeekBar.getProgress()).commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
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
		
		previewTitle = (TextView)findViewById(R.id.textView1);
		previewBody = (TextView)findViewById(R.id.textView2);
		fontSeekBar = (SeekBar)findViewById(R.id.seekBar1);
		
		previewTitle.setTypeface(font);
		previewBody.setTypeface(font);
		previewTitle.setTextSize(fontSize);
		previewBody.setTextSize(fontSize);
		// Progress is used directly as the size, so the bar's range bounds the sizes that can be
		// chosen.
		fontSeekBar.setProgress(fontSize);
		
		fontSeekBar.setOnSeekBarChangeListener(new
				SeekBar.OnSeekBarChangeListener() {
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Previews follow every change, including changes set from code, but
						// nothing is saved here.
						previewTitle.setTextSize(progress);
						previewBody.setTextSize(progress);
					}
				});
		
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean out = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			out = true; break;
		case R.id.action_about:
			Dialog aboutDialog = new Dialog(SettingsActivity.this);
			aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The no-title request must come before setContentView, as in MainActivity's about
			// dialog.
			aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			aboutDialog.setContentView(R.layout.dialog_about);
			((TextView)aboutDialog.findViewById(R.id.textView1)).setTypeface(font);
			((TextView)aboutDialog.findViewById(R.id.textView3)).setTypeface(font);
			((TextView)aboutDialog.findViewById(R.id.textView2)).setTypeface(font);
			aboutDialog.show();
			out = true; break;
		default:
			out = super.onOptionsItemSelected(item);
		}
		return out;
	}

}
