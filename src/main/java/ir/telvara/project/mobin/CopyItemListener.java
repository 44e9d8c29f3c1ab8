/*
 * Copies one favorites row to the clipboard as plain text. Before Honeycomb it uses the legacy
 * text clipboard, and from Honeycomb on it uses ClipData. The row is looked up in the adapter's
 * entry array by the position captured at construction.
 */
package ir.telvara.project.mobin;

import android.view.View;
import android.widget.Toast;

class CopyItemListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	private final int i;

	CopyItemListener(FavoritesAdapter adapter, int i) {
		this.adapter=adapter;
		this.i = i;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// A favorites entry is the joined record, then #ALLAH#, then the key. Part 0 is the
		// record, whose fields 5, 1, 2, 3 and 4 (narration, arabic, persian, source, subjects)
		// become the five copied lines in that order.
		String table = adapter.entry[i].split("#ALLAH#")[0];
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) adapter.activity
					.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			clipboard.setText(table.split("#OMID#")[5]
					+ "\n"
					+ table.split("#OMID#")[1]
					+ "\n"
					+ table.split("#OMID#")[2]
					+ "\n"
					+ table.split("#OMID#")[3]
					+ "\n"
					+ table.split("#OMID#")[4]);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) adapter.activity
					.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", table.split("#OMID#")[5]
					+ "\n"
					+ table.split("#OMID#")[1]
					+ "\n"
					+ table.split("#OMID#")[2]
					+ "\n"
					+ table.split("#OMID#")[3]
					+ "\n"
					+ table.split("#OMID#")[4]);
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(adapter.activity, adapter.activity.getString(R.string.copied),
				Toast.LENGTH_SHORT).show();
	}
}
