/*
 * Runs a search off the main thread and shows the results in SearchingActivity's list.
 * onPreExecute shows a non-cancelable loading dialog. doInBackground opens HadithDao, calls
 * searchHadiths with activity.query in intext mode and searchSubjects otherwise, then closes it.
 * onPostExecute installs a new SearchResultAdapter, dismisses the dialog and toasts the number
 * found. The dialog and results fields carry state between these phases, so each search needs a
 * new instance.
 */
package ir.telvara.project.mobin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import ir.telvara.project.mobin.help.HadithDao;

public class SearchTask  extends AsyncTask<Void, Void, Void> {
	final SearchingActivity activity;
	Dialog loadingDialog;
	HadithDao database;
	String[] results;

	public SearchTask(SearchingActivity owner) {
		activity = owner;
		database = new HadithDao(activity);
	}

	protected Void searchInBackground(Void... params) {
		database.open();
		// searchMode is read here on the worker thread, and the adapter built in showResults reads
		// it again on the UI thread.
		if (activity.searchMode.equals("intext")){
			results = database.searchHadiths(activity.query);
		}
		else{
			results = database.searchSubjects(activity.query);
		}
		database.close();
		return null;
	}

	protected void showResults(Void result) {
		activity.adapter = new SearchResultAdapter(activity, activity, R.layout.listitem_contentstext, R.id.textView1, results);
		activity.resultsList.setAdapter(activity.adapter);
		loadingDialog.dismiss();
		// The count is passed as a string, so founded_nom is formatted with it as text; 12 results
		// insert "12".
		Toast.makeText(activity, String.format(activity.getString(R.string.founded_nom), results.length+""), Toast.LENGTH_LONG).show();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new Dialog(activity);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.dialog_loading);
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		loadingDialog.setCancelable(false);
		TextView loadingTextView = (TextView) loadingDialog.findViewById(R.id.textView1);
		loadingTextView.setTextSize(activity.textSize);
		loadingTextView.setTypeface(activity.typeface);
		loadingDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return searchInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResults(result);
	}

}
