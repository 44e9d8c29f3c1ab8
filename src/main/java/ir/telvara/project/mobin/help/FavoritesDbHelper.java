/*
 * Creates the favourites table from FavoritesDao's names when the database file is first made.
 */
package ir.telvara.project.mobin.help;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FavoritesDbHelper extends SQLiteOpenHelper {


	public FavoritesDbHelper(Context context) {
		super(context, FavoritesDao.databaseName, null, FavoritesDao.databaseVersion);
	}


	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE " + FavoritesDao.favoritesTable +
				" ("
				+ FavoritesDao.idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ FavoritesDao.hadithColumn + " TEXT NOT NULL, "
				+ FavoritesDao.indexColumn + " TEXT NOT NULL"
				+ ");");
	}

	/**
	 * A version change drops the table and recreates it empty, so saved favourites are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS " + FavoritesDao.favoritesTable);
		onCreate(database);
	}

}
