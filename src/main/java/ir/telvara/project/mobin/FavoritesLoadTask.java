/*
 * Loads all favorites off the UI thread, then installs a fresh FavoritesAdapter on the activity's
 * list. onPreExecute shows a non-cancelable loading dialog. doInBackground reads the entries and
 * posts the empty-view update. onPostExecute builds the adapter from those entries and dismisses
 * the dialog, so the dialog and entry fields must be set by the earlier steps.
 */
package ir.telvara.project.mobin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.TextView;
import ir.telvara.project.mobin.help.FavoritesDao;

public class FavoritesLoadTask extends AsyncTask<Void, Void, Void> {
	Dialog dialog;
	final FavoritesActivity activity;
	String[] entry;

	public FavoritesLoadTask(FavoritesActivity activity){
		this.activity=activity;
	}
	
	protected Void loadFavorites(Void... arg0) {
		FavoritesDao bookdb = new FavoritesDao(activity);
		bookdb.open();
		entry = bookdb.getFavorites();
		bookdb.close();
		// Views may only be changed on the UI thread, so the empty-view check is posted there
		// instead of running on this background thread.
		activity.runOnUiThread(new EmptyStateRunnable(this));
		return null;
	}
	protected void showFavorites(Void result) {
		activity.adapter=new FavoritesAdapter(activity, activity, R.layout.listitem_contentstext, R.id.textView1, entry);
		activity.listView.setAdapter(activity.adapter);
		dialog.dismiss();
		super.onPostExecute(result);
	}
	@Override
	protected Void doInBackground(Void... params) {
		return loadFavorites(params);
	}
	@Override
	protected void onPostExecute(Void result) {
		showFavorites(result);
	}
	@Override
	protected void onPreExecute() {

		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_loading);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		TextView content = (TextView) dialog.findViewById(R.id.textView1);
		content.setTypeface(activity.typeface);
		dialog.show();
		super.onPreExecute();
	}

}
