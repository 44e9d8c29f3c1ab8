/*
 * Installs a prebuilt database from the app's assets into the databases directory and opens it.
 * The constructor records that directory in HadithDao.databasePath, then openDatabase copies the
 * asset only when the file cannot be opened and caches a read-write handle for later calls.
 * onCreate and onUpgrade are empty, so once a readable file exists it is never rebuilt or
 * recopied.
 */
package ir.telvara.project.mobin.help;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class HadithDbHelper extends SQLiteOpenHelper {

	Context context;
	SQLiteDatabase database;

	public HadithDbHelper(Context context) {
		super(context, HadithDao.databaseName, null, HadithDao.databaseVersion);
		this.context = context;

		String packageName = context.getPackageName();
		// API 17 and later take the data directory from ApplicationInfo; older releases build the
		// /data/data path from the package name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			HadithDao.databasePath = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			HadithDao.databasePath = "/data/data/" + packageName + "/databases/";
		}
		// The constructor already opens the database, so HadithDao's later openDatabase() returns
		// the cached handle.
		openDatabase();
	}

	/**
	 * Existence is tested by opening the file read-only; any SQLException, including for a missing
	 * file, counts as absent.
	 */
	private boolean isDatabaseExists() {
		Log.i(getClass().toString(), "Checking!!!!!!");

		SQLiteDatabase checkDB = null;
		try {
			String myPath = HadithDao.databasePath + HadithDao.databaseName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException e) {
			Log.i(getClass().toString(), "Error while checking db");
		}

		if (checkDB != null)
			checkDB.close();
		return checkDB != null;
	}

	private void copyDatabase() throws IOException {

		Log.i(getClass().toString(), "Copying!!!!!!");
		InputStream myInput = context.getAssets().open(HadithDao.databaseName);
		String outFileName = HadithDao.databasePath + HadithDao.databaseName;
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.close();
		myInput.close();

	}

	public SQLiteDatabase openDatabase() {
		Log.i(getClass().toString(), "Opening!!!!!!");
		String myPath = HadithDao.databasePath + HadithDao.databaseName;
		if (database == null) {
			createDatabase();
			database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	public void createDatabase() {
		Log.i(getClass().toString(), "Creating!!!!!!");
		boolean dbExist = isDatabaseExists();
		if (!dbExist) {
			// Letting SQLiteOpenHelper create an empty database first makes sure the databases
			// directory exists, so FileOutputStream can open the path the copy then overwrites.
			this.getReadableDatabase();
			try {
				copyDatabase();
			} catch (IOException e) {
				Log.i(getClass().toString(), "Copying error");
				// The IOException becomes an unchecked Error, which aborts the constructor and
				// with it HadithDao.open().
				throw new Error("Error copying database!");
			}
		} else {
			Log.i(getClass().toString(), "Database already exists");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Closes the handle from openDatabase as well as the helper's own.
	 */
	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}
}
