package ir.telvara.project.mobin;

import android.view.View;
import ir.telvara.project.mobin.help.HadithDao;

/**
 * Loads a random record, exactly as NextItemListener does, and shows it in the widget.
 */
class PreviousItemListener implements View.OnClickListener {
	final WidgetActivity activity;
	private final HadithDao contentDb;

	PreviousItemListener(WidgetActivity activity, HadithDao contentDb) {
		this.activity=activity;
		this.contentDb = contentDb;
	}

	@Override
	public void onClick(View v) {
		contentDb.open();
		String entry = contentDb.getRandomHadith();
		contentDb.close();


		// Field 0 is the bookmark key and fields 5, 1, 2, 3, 4 fill narration, arabic, persian,
		// source and subjects, so each record needs at least six fields.
		activity.narration = entry.split("#OMID#")[5];
		activity.arabic = entry.split("#OMID#")[1];
		activity.persian = entry.split("#OMID#")[2];
		activity.source = entry.split("#OMID#")[3];
		activity.subjects = entry.split("#OMID#")[4];
		activity.textKey = entry.split("#OMID#")[0];

		activity.refreshViews();
	}
}
