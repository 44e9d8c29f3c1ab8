/*
 * Home screen of the app, with nine buttons that all go through one onClick switching on the view
 * id. They open the subject list, favorites, search and settings screens, show an about dialog or
 * a list of other app stores, open the store page for rating, or share the installed APK. onCreate
 * binds and styles the buttons, and onResume rereads the stored font size so a change made in
 * SettingsActivity applies on return. Back and the exit button both ask before leaving and offer a
 * third choice to rate the app.
 */
package ir.telvara.project.mobin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener {

	Button contentsButton;
	Button favoritesButton;
	Button aboutButton;
	Button exitButton;
	Button searchButton;
	Button settingsButton;
	Button rateButton;
	Button otherAppsButton;
	Button shareButton;
	/**
	 * A single typeface from assets/font.ttf, used for the buttons, the title and the dialog
	 * texts.
	 */
	Typeface font;
	SharedPreferences preferences;
	/**
	 * The last value read for font_size. It is refreshed in onResume and sizes the other-apps
	 * dialog.
	 */
	int fontSize;
	
	@Override
	public void onBackPressed() {
			
		// Back does not close the screen at once. Yes goes to FinishActivityListener, no only
		// dismisses because its listener is null, and the neutral button hands off to
		// RateAppListener.
		new AlertDialog.Builder(MainActivity.this).setMessage(
				getResources().getString(R.string.exit_q))
				.setPositiveButton(R.string.yes,
						new FinishActivityListener(
								MainActivity.this))
				.setNegativeButton(R.string.no, null)
				.setNeutralButton(R.string.main_but9,
						new RateAppListener(
								this))
				.create().show();

	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case matches a button id bound in onCreate, and any other id does nothing.
		switch (v.getId()) {
		case R.id.button3:
			startActivity(new Intent(MainActivity.this, MainSubjActivity.class));
			break;
		case R.id.button4:
			startActivity(new Intent(MainActivity.this, FavoritesActivity.class));
			break;
		case R.id.button5:
			Dialog aboutDialog = new Dialog(MainActivity.this);
			// A transparent window, so only the layout's own background shows.
			aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The no-title request must come before setContentView, because Android throws if a
			// window feature is requested after content is set.
			aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			aboutDialog.setContentView(R.layout.dialog_about);
			((TextView)aboutDialog.findViewById(R.id.textView1)).setTypeface(font);
			((TextView)aboutDialog.findViewById(R.id.textView3)).setTypeface(font);
			((TextView)aboutDialog.findViewById(R.id.textView2)).setTypeface(font);
			aboutDialog.show();
			break;
		case R.id.button6:
			// Offers the same three choices as Back, but through the Dialog listener variants.
			new AlertDialog.Builder(MainActivity.this).setMessage(
					getResources().getString(R.string.exit_q))
					.setPositiveButton(R.string.yes,
							new FinishActivityDialogListener(
									MainActivity.this))
					.setNegativeButton(R.string.no, null)
					.setNeutralButton(R.string.main_but9,
							new RateAppDialogListener(
									MainActivity.this))
					.create().show();
			break;
		case R.id.button7:
			startActivity(new Intent(MainActivity.this, SearchingActivity.class));
			break;
		case R.id.button8:
			startActivity(new Intent(MainActivity.this, SettingsActivity.class));
			break;
		case R.id.button9:
			intent = new Intent(Intent.ACTION_VIEW);
			// The market scheme is handled by an installed store app, which opens this package's
			// page.
			intent.setData(Uri.parse("market://details?id=ir.telvara.project.mobin"));
			startActivity(intent);
			break;
		case R.id.button10:
			// One ACTION_VIEW intent with no data yet is made here and shared by all three store
			// listeners, which receive it together with the activity.
			intent = new Intent(Intent.ACTION_VIEW);
			Dialog otherAppsDialog = new Dialog(MainActivity.this);
			otherAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			otherAppsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			otherAppsDialog.setContentView(R.layout.dialog_otherapp);
			TextView appsTitle = (TextView)otherAppsDialog.findViewById(R.id.textView1);
			appsTitle.setTextSize(fontSize);
			appsTitle.setTypeface(font);
			Button meshkatMarket = (Button)otherAppsDialog.findViewById(R.id.button1);
			// Store buttons are five below the heading size, so 25 gives 20.
			meshkatMarket.setTextSize(fontSize-5);
			meshkatMarket.setTypeface(font);
			meshkatMarket.setOnClickListener(new MeshkatMarketListener(
					MainActivity.this, intent));
			Button rahmanMarket = (Button)otherAppsDialog.findViewById(R.id.button2);
			rahmanMarket.setTextSize(fontSize-5);
			rahmanMarket.setTypeface(font);
			rahmanMarket.setOnClickListener(new RahmanMarketListener(
					MainActivity.this, intent));
			Button noorMarket = (Button)otherAppsDialog.findViewById(R.id.button3);
			noorMarket.setTextSize(fontSize-5);
			noorMarket.setTypeface(font);
			noorMarket.setOnClickListener(new NoorMarketListener(
					MainActivity.this, intent));
			otherAppsDialog.show();
			break;
		case R.id.button11:
			try {
				// publicSourceDir is the path of the installed APK, which is shared as a file stream.
				ApplicationInfo app = getPackageManager().getApplicationInfo("ir.telvara.project.mobin", PackageManager.GET_META_DATA);
				File myAppFile = new File(app.publicSourceDir);            
				// If the file is absent, nothing is shared. A failed package lookup lands in the
				// catch, which only prints the trace.
				if (myAppFile.exists()) {
				    Intent shareIntent = new Intent();
				    shareIntent.setAction(Intent.ACTION_SEND);
				    // The APK MIME type lets apps that accept package files offer themselves as
				    // targets.
				    shareIntent.setType("application/vnd.android.package-archive");
				    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myAppFile));
				    startActivity(shareIntent);
				}
			} catch (Exception e) {
			    e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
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
		
		// Every button gets the same typeface and this activity as its click listener. Text sizes
		// are left to onResume, which runs after onCreate.
		contentsButton = (Button)findViewById(R.id.button3);
		contentsButton.setTypeface(font);
		contentsButton.setOnClickListener(this);
		
		favoritesButton = (Button)findViewById(R.id.button4);
		favoritesButton.setTypeface(font);
		favoritesButton.setOnClickListener(this);
		
		aboutButton = (Button)findViewById(R.id.button5);
		aboutButton.setTypeface(font);
		aboutButton.setOnClickListener(this);
		
		exitButton = (Button)findViewById(R.id.button6);
		exitButton.setTypeface(font);
		exitButton.setOnClickListener(this);
		
		searchButton = (Button)findViewById(R.id.button7);
		searchButton.setTypeface(font);
		searchButton.setOnClickListener(this);
		
		settingsButton = (Button)findViewById(R.id.button8);
		settingsButton.setTypeface(font);
		settingsButton.setOnClickListener(this);
		
		rateButton = (Button)findViewById(R.id.button9);
		rateButton.setTypeface(font);
		rateButton.setOnClickListener(this);
		
		otherAppsButton = (Button)findViewById(R.id.button10);
		otherAppsButton.setTypeface(font);
		otherAppsButton.setOnClickListener(this);
		
		shareButton = (Button)findViewById(R.id.button11);
		shareButton.setTypeface(font);
		shareButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every return, so a size saved by SettingsActivity's back handling is applied
		// here. The default is 25 when nothing is stored.
		fontSize = preferences.getInt("font_size", 25);
		contentsButton.setTextSize(fontSize);
		favoritesButton.setTextSize(fontSize);
		aboutButton.setTextSize(fontSize);
		exitButton.setTextSize(fontSize);
		searchButton.setTextSize(fontSize);
		settingsButton.setTextSize(fontSize);
		rateButton.setTextSize(fontSize);
		otherAppsButton.setTextSize(fontSize);
		shareButton.setTextSize(fontSize);
	}

}
