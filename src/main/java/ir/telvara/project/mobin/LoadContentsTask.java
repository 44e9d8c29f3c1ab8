/*
 * Loads the entries for the activity's subject off the main thread and shows them in its list.
 * onPreExecute shows a non-cancelable loading dialog on the UI thread. doInBackground opens
 * HadithDao, fills results and closes it. onPostExecute builds a HadisContentsAdapter from
 * results, installs it on listView and dismisses the dialog. The dialog and results fields carry
 * state between these phases, and an AsyncTask executes only once, so each load needs a new
 * instance.
 */
package ir.telvara.project.mobin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.TextView;

import ir.telvara.project.mobin.help.HadithDao;

public class LoadContentsTask extends AsyncTask<Void, Void, Void> {
	final HadisContentsActivity activity;
	Dialog loadingDialog;
	HadithDao database;
	String[] results;

	public LoadContentsTask(HadisContentsActivity owner) {
		activity = owner;
		database = new HadithDao(activity);
	}

	protected Void loadContents(Void... params) {
		database.open();
		// activity.subject is read here on the worker thread, when the task runs, not when it was
		// created.
		results = database.getHadithsBySubject(activity.subject);
		database.close();
		return null;
	}

	protected void showContents(Void result) {
		activity.adapter = new HadisContentsAdapter(activity, activity, R.layout.listitem_contentstext, R.id.textView1, results);
		activity.listView.setAdapter(activity.adapter);
		loadingDialog.dismiss();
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
		loadingTextView.setTextSize(activity.fontSize);
		loadingTextView.setTypeface(activity.typeface);
		loadingDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadContents(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showContents(result);
	}

}
