/*
 * Toggles the bookmark for one search result row. The check box has already toggled when onClick
 * runs, so checked means store the entry in FavoritesDao and unchecked means remove it by field 0.
 * Each path opens and closes the dao itself and ends with a short toast.
 */
package ir.telvara.project.mobin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import ir.telvara.project.mobin.help.FavoritesDao;

class SearchBookmarkListener implements View.OnClickListener {
	final SearchResultAdapter owner;
    private final int position;
    private final CheckBox checkBox;
    private final FavoritesDao bookmarks;

    SearchBookmarkListener(SearchResultAdapter owner, int position, CheckBox checkBox, FavoritesDao bookmarks) {
        this.owner = owner;
        this.position = position;
        this.checkBox = checkBox;
        this.bookmarks = bookmarks;
    }

    public void onClick(View view) {
        // The entry is looked up in the adapter's items at click time, by the position captured
        // when the row was bound.
        String element = this.owner.items[this.position];
        if (this.checkBox.isChecked()) {
            this.bookmarks.open();
            // The whole element is saved under field 0, the key removeFavorite also uses.
            this.bookmarks.addFavorite(element, element.split("#OMID#")[0]);
            this.bookmarks.close();
            Toast.makeText(this.owner.activity, R.string.select_in, Toast.LENGTH_SHORT).show();
            return;
        }
        this.bookmarks.open();
        this.bookmarks.removeFavorite(element.split("#OMID#")[0]);
        this.bookmarks.close();
        Toast.makeText(this.owner.activity, R.string.select_out, Toast.LENGTH_SHORT).show();
    }
}
