/*
 * Toggles the bookmark for one contents row: after a click, the row's entry is stored in
 * FavoritesDao when the check box is checked and removed when it is not, each inside its own open
 * and close, and a short toast confirms.
 */
package ir.telvara.project.mobin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import ir.telvara.project.mobin.help.FavoritesDao;

class BookmarkToggleListener implements View.OnClickListener {
	final HadisContentsAdapter owner;
    private final int position;
    private final CheckBox checkBox;
    private final FavoritesDao bookmarks;

    BookmarkToggleListener(HadisContentsAdapter owner, int position, CheckBox checkBox, FavoritesDao bookmarks) {
        this.owner = owner;
        this.position = position;
        this.checkBox = checkBox;
        this.bookmarks = bookmarks;
    }

    public void onClick(View view) {
        String element = this.owner.entry[this.position];
        // The check box has already toggled when its click listener runs, so isChecked gives the
        // new state.
        if (this.checkBox.isChecked()) {
            this.bookmarks.open();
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
