/*
 * Sends one favorites row as plain text through an ACTION_SEND intent, reading the row by the
 * index captured at construction.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class ShareItemListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	private final int i;

	ShareItemListener(FavoritesAdapter adapter, int i) {
		this.adapter=adapter;
		this.i = i;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// Record fields 5, 1, 2, 3 and 4 become the lines narration, arabic, persian, source and
		// subjects, the same order as copying.
		String table = adapter.entry[i].split("#ALLAH#")[0];
		share.putExtra(
				Intent.EXTRA_TEXT,
				table.split("#OMID#")[5] + "\n" + table.split("#OMID#")[1]
						+ "\n" + table.split("#OMID#")[2] + "\n"
						+ table.split("#OMID#")[3] + "\n"
						+ table.split("#OMID#")[4]);
		adapter.activity.startActivity(share);
	}
}
