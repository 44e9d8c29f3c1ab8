/*
 * Stores favourite hadiths in a small SQLite table that FavoritesDbHelper creates from the static
 * names declared here. A caller builds it with a Context and calls open() before any other method,
 * since the helper and database fields stay null until then, then close() when done. Lookups and
 * deletes match on the index text, not on the autoincrement id.
 */
package ir.telvara.project.mobin.help;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDao {

	static public String idColumn = "_id";
	static public String hadithColumn = "hadis";
	static public String indexColumn = "h_index";

	static String databaseName = "mobin_faves";
	static String favoritesTable = "omidfav";
	static int databaseVersion = 1;

	private Context context;
	private FavoritesDbHelper dbHelper;
	private SQLiteDatabase database;

	public FavoritesDao(Context c) {
		context = c;
	}

	/**
	 * Returns the new row id, or -1 if the insert fails; the index column has no unique
	 * constraint, so adding the same index twice stores two rows.
	 */
	public long addFavorite(String hadith, String index) {
		ContentValues content = new ContentValues();
		content.put(hadithColumn, hadith);
		content.put(indexColumn, index);

		return database.insert(favoritesTable, null, content);
	}

	public FavoritesDao open() {
		dbHelper = new FavoritesDbHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean isFavorite(String index) {
		String[] allColumns = { idColumn, hadithColumn, indexColumn };
		Cursor cursor = database.query(favoritesTable, allColumns, indexColumn + "=?", new String[] { index }, null, null,
				null, null);

		boolean found = cursor.getCount() != 0;
		cursor.close();
		return found;
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Deletes every row with this index, so duplicates go together.
	 */
	public void removeFavorite(String index) {
		database.delete(favoritesTable, indexColumn + "=?", new String[] { index });
	}

	public String[] getFavorites() {
		String[] allColumns = { idColumn, hadithColumn, indexColumn };
		Cursor c = database.query(favoritesTable, allColumns, null, null, null,
				null, null);

		int hadisColumn = c.getColumnIndex(hadithColumn);
		int hIndexColumn = c.getColumnIndex(indexColumn);

		List<String> hadiths = new ArrayList<String>();

		// Each entry is the hadith, "#ALLAH#", then the index, e.g. "text#ALLAH#12"; an empty
		// table yields an empty array.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			String row = c.getString(hadisColumn) + "#ALLAH#"
					+ c.getString(hIndexColumn);
			hadiths.add(row);
			c.moveToNext();
		}
		c.close();

		return hadiths.toArray(new String[hadiths.size()]);
	}

}
