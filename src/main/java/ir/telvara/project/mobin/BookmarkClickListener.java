/*
 * Bookmarks or un-bookmarks the record that a WidgetActivity is showing when its checkbox is
 * clicked. It reads the activity's current fields at click time, so it always acts on whatever the
 * last navigation loaded. The favorites store is opened and closed around each single add or
 * remove.
 */
package ir.telvara.project.mobin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;
import ir.telvara.project.mobin.help.FavoritesDao;

class BookmarkClickListener implements View.OnClickListener {
	final WidgetActivity activity;
	private final FavoritesDao bookmarkDb;
	private final CheckBox checkBox;

	BookmarkClickListener(WidgetActivity activity, CheckBox checkBox, FavoritesDao bookmarkDb) {
		this.activity=activity;
		this.checkBox = checkBox;
		this.bookmarkDb = bookmarkDb;
	}

	@Override
	public void onClick(View v) {
		// Rebuilds the record in its stored field order (key, arabic, persian, source, subjects,
		// narration), the same layout the navigation listeners split.
		String selectedText = activity.textKey + "#OMID#" + activity.arabic + "#OMID#" + activity.persian + "#OMID#" + activity.source + "#OMID#"
				+ activity.subjects + "#OMID#" + activity.narration;
		// The checkbox has already toggled by the time the click arrives, so unchecked means the
		// user just removed the bookmark. Removal needs only the key, while adding stores the
		// whole joined record together with the key.
		if (!this.checkBox.isChecked()) {
			bookmarkDb.open();
			bookmarkDb.removeFavorite(activity.textKey);
			bookmarkDb.close();
			Toast.makeText(activity, R.string.select_out, Toast.LENGTH_SHORT)
					.show();
		} else {
			bookmarkDb.open();
			bookmarkDb.addFavorite(selectedText, activity.textKey);
			bookmarkDb.close();
			Toast.makeText(activity, R.string.select_in, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
