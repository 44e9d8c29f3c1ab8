/*
 * On each update, fills every instance of this widget with a random hadith. For each widget it
 * opens HadithDao, reads one random row, closes it, shows two of the row's fields, and sets a
 * click that opens WidgetActivity with all six fields as extras. Text sizes follow the "font_size"
 * preference.
 */
package ir.telvara.project.mobin.help;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import ir.telvara.project.mobin.R;
import ir.telvara.project.mobin.WidgetActivity;

public class Widget extends AppWidgetProvider {

	HadithDao hadithDao;
	String hadith;

	SharedPreferences preferences;

	Context context;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
		int fontSize = preferences.getInt("font_size", 25);

		hadithDao = new HadithDao(context);

		// Ids come from the manager for this provider, not the appWidgetIds argument, so every
		// placed widget is refreshed.
		int[] allWidgetIds = appWidgetManager
				.getAppWidgetIds(new ComponentName(context, Widget.class));

		// An exception stops the loop, so remaining widgets keep their old content; it is only
		// printed.
		try {
			for (final int widgetId : allWidgetIds) {

				// Opening per widget gives each one its own random hadith.
				hadithDao.open();
				hadith = hadithDao.getRandomHadith();
				hadithDao.close();

				RemoteViews remoteViews = new RemoteViews(
						context.getPackageName(), R.layout.widget);

				// Split position 5 is the narration and 2 the Persian text.
				remoteViews.setTextViewText(R.id.text1, hadith.split("#OMID#")[5]);
				remoteViews.setTextViewText(R.id.text2, hadith.split("#OMID#")[2]);
				// With the default size 25, text1 gets 12 and text2 gets 17.
				remoteViews.setFloat(R.id.text1, "setTextSize", fontSize - 13);
				remoteViews.setFloat(R.id.text2, "setTextSize", fontSize - 8);

				Intent intent = new Intent(context, WidgetActivity.class);
				// By split position, a1 is narration, a2 Arabic, a3 Persian, a4 source, a5
				// subjects and textn the number.
				intent.putExtra("a1", hadith.split("#OMID#")[5]);
				intent.putExtra("a2", hadith.split("#OMID#")[1]);
				intent.putExtra("a3", hadith.split("#OMID#")[2]);
				intent.putExtra("a4", hadith.split("#OMID#")[3]);
				intent.putExtra("a5", hadith.split("#OMID#")[4]);
				intent.putExtra("textn", hadith.split("#OMID#")[0]);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
						appWidgetIds);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// The widget id is the request code, so each widget keeps its own PendingIntent and
				// FLAG_UPDATE_CURRENT replaces only that widget's extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, widgetId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				remoteViews.setOnClickPendingIntent(R.id.lll, pendingIntent);

				appWidgetManager.updateAppWidget(widgetId, remoteViews);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
