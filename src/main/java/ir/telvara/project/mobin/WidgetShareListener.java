/*
 * Shares the record currently shown in WidgetActivity as plain text through an ACTION_SEND intent.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class WidgetShareListener implements View.OnClickListener {
	final WidgetActivity activity;
	WidgetShareListener(WidgetActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// The five texts are read at click time and joined one per line. A field holding the text
		// null is sent as it is, even though the window hides it.
		share.putExtra(
				Intent.EXTRA_TEXT,
				activity.narration + "\n" + activity.arabic + "\n" + activity.persian
						+ "\n" + activity.source + "\n" + activity.subjects);
		activity.startActivity(share);
	}

}
