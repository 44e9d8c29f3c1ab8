/*
 * Removes one favorites row's entry from the store when its checkbox is clicked, then disables the
 * box so it cannot be clicked again.
 */
package ir.telvara.project.mobin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;
import ir.telvara.project.mobin.help.FavoritesDao;

class RemoveFavoriteListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	private final FavoritesDao bookmarkDb;
	private final int i;
	private final CheckBox checkBox;

	RemoveFavoriteListener(FavoritesAdapter adapter, FavoritesDao bookmarkDb, int i, CheckBox checkBox) {
		this.adapter=adapter;
		this.bookmarkDb = bookmarkDb;
		this.i = i;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		bookmarkDb.open();
		// The key is the part after #ALLAH#. The list is not rebuilt here, so the row stays
		// visible until the favorites are loaded again.
		bookmarkDb.removeFavorite(adapter.entry[i].split("#ALLAH#")[1]);
		bookmarkDb.close();
		Toast.makeText(adapter.activity, R.string.select_out, Toast.LENGTH_SHORT).show();
		this.checkBox.setEnabled(false);
	}
}
