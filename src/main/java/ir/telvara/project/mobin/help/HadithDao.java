/*
 * Reads a prebuilt hadith database that HadithDbHelper puts in place and returns rows as strings
 * with columns joined by "#OMID#". Subject lists come as "id#OMID#name"; hadith rows carry six
 * fields that callers such as Widget split by position. open() must be called first, which through
 * the helper also sets databasePath, and close() afterwards. Caller-supplied text is always passed
 * as a bound argument; only getRandomHadith writes its generated int into the selection.
 */
package ir.telvara.project.mobin.help;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HadithDao {

	/**
	 * Set by HadithDbHelper's constructor to the app's databases directory with a trailing slash;
	 * null until a helper has been built.
	 */
	static public String databasePath;
	static public String idColumn = "_id";
	static public String hadisNoColumn = "hadis_no";
	static public String arabicColumn = "arabi";
	static public String persianColumn = "farsi";
	static public String sourceColumn = "source";
	static public String subjectsColumn = "subjects";
	static public String narrationColumn = "naghl";
	static public String subjectIdColumn = "subj_id";
	static public String subjectColumn = "subj";
	static String databaseName = "db_all";
	private static String hadithTable = "hadis_database";
	private static String subSubjectsTable = "sub_subjects";
	private static String subjectsTable = "subjects";
	static int databaseVersion = 1;

	private Context context;
	private HadithDbHelper dbHelper;
	private SQLiteDatabase database;

	public HadithDao(Context c) {
		context = c;
	}

	public HadithDao open() {
		dbHelper = new HadithDbHelper(context);
		database = dbHelper.openDatabase();
		return this;
	}

	/**
	 * range must be "start-end" with integer ends, and both bounds are inclusive; every row of
	 * sub_subjects is read and those outside are dropped afterwards. For "10-20", ids 10, 15 and
	 * 20 stay while 9 and 21 go. A range without "-", or a non-numeric id, throws.
	 */
	public String[] getSubjectsByRange(String range) {
		String[] allColumns = { subjectIdColumn, subjectColumn };
		Cursor cursor = database.query(subSubjectsTable, allColumns, null, null, null, null, null);

		int subjectID = cursor.getColumnIndex(subjectIdColumn);
		int subject = cursor.getColumnIndex(subjectColumn);

		List<String> allRows = new ArrayList<String>();
		List<String> inRange = new ArrayList<String>();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String row = cursor.getString(subjectID) + "#OMID#" + cursor.getString(subject);

			allRows.add(row);
			inRange.add(row);

			cursor.moveToNext();
		}

		int rangeStart = Integer.parseInt(range.split("-")[0]);
		int rangeEnd = Integer.parseInt(range.split("-")[1]);

		// Removing from inRange while walking allRows keeps the index valid, since allRows itself
		// never changes.
		for (int i = 0; i < allRows.size(); i++) {
			int number = Integer.parseInt(allRows.get(i).split("#OMID#")[0]);
			if (number < rangeStart || number > rangeEnd)
				inRange.remove(allRows.get(i));
		}

		cursor.close();

		return inRange.toArray(new String[inRange.size()]);
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * The four patterns match subject as a whole dash-separated token of the subjects field:
	 * leading, trailing, in the middle, or the entire value. For "7", the values "7-12", "3-7",
	 * "3-7-9" and "7" match, but "17-2" and "3-70" do not.
	 */
	public String[] getHadithsBySubject(String subject) {
		String[] allColumns = { idColumn, hadisNoColumn, arabicColumn, persianColumn, sourceColumn, subjectsColumn,
				narrationColumn };
		Cursor cursor = database.query(hadithTable, allColumns, subjectsColumn + " LIKE ? OR " + subjectsColumn
				+ " LIKE ? OR " + subjectsColumn + " LIKE ? OR " + subjectsColumn + " LIKE ?", new String[] { subject + "-%", "%-" + subject,
				"%-" + subject + "-%", subject }, null, null, null);

		int hadisNo = cursor.getColumnIndex(hadisNoColumn);
		int arabic = cursor.getColumnIndex(arabicColumn);
		int persian = cursor.getColumnIndex(persianColumn);
		int source = cursor.getColumnIndex(sourceColumn);
		int subjects = cursor.getColumnIndex(subjectsColumn);
		int narration = cursor.getColumnIndex(narrationColumn);

		List<String> hadiths = new ArrayList<String>();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String row = cursor.getString(hadisNo) + "#OMID#" + cursor.getString(arabic) + "#OMID#"
					+ cursor.getString(persian) + "#OMID#" + cursor.getString(source) + "#OMID#"
					+ cursor.getString(subjects) + "#OMID#" + cursor.getString(narration);

			hadiths.add(row);
			cursor.moveToNext();
		}
		cursor.close();

		return hadiths.toArray(new String[hadiths.size()]);
	}

	/**
	 * Lists the subjects table, whereas getSubjectsByRange and searchSubjects read sub_subjects.
	 */
	public String[] getSubjects() {
		String[] allColumns = { subjectIdColumn, subjectColumn };
		Cursor cursor = database.query(subjectsTable, allColumns, null, null, null, null, null);

		int subjectID = cursor.getColumnIndex(subjectIdColumn);
		int subject = cursor.getColumnIndex(subjectColumn);

		List<String> subjects = new ArrayList<String>();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String row = cursor.getString(subjectID) + "#OMID#" + cursor.getString(subject);

			subjects.add(row);
			cursor.moveToNext();
		}
		cursor.close();

		return subjects.toArray(new String[subjects.size()]);
	}

	/**
	 * Matches queryString anywhere inside the Persian text only; the other columns are not
	 * searched.
	 */
	public String[] searchHadiths(String queryString) {
		String[] allColumns = { idColumn, hadisNoColumn, arabicColumn, persianColumn, sourceColumn, subjectsColumn,
				narrationColumn };
		Cursor cursor = database.query(hadithTable, allColumns, persianColumn + " LIKE ?",
				new String[] { "%" + queryString + "%" }, null, null, null);

		int hadisNo = cursor.getColumnIndex(hadisNoColumn);
		int arabic = cursor.getColumnIndex(arabicColumn);
		int persian = cursor.getColumnIndex(persianColumn);
		int source = cursor.getColumnIndex(sourceColumn);
		int subjects = cursor.getColumnIndex(subjectsColumn);
		int narration = cursor.getColumnIndex(narrationColumn);

		List<String> hadiths = new ArrayList<String>();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String row = cursor.getString(hadisNo) + "#OMID#" + cursor.getString(arabic) + "#OMID#"
					+ cursor.getString(persian) + "#OMID#" + cursor.getString(source) + "#OMID#"
					+ cursor.getString(subjects) + "#OMID#" + cursor.getString(narration);

			hadiths.add(row);

			cursor.moveToNext();
		}
		cursor.close();

		return hadiths.toArray(new String[hadiths.size()]);
	}

	/**
	 * The id is drawn uniformly from 0 to 16229 inclusive.
	 */
	public String getRandomHadith() {
		Random random = new Random();
		int randomH = random.nextInt(16230);
		String[] allColumns = { idColumn, hadisNoColumn, arabicColumn, persianColumn, sourceColumn, subjectsColumn,
				narrationColumn };
		Cursor cursor = database.query(hadithTable, allColumns, idColumn + "=" + randomH, null, null, null, null);

		int hadisNo = cursor.getColumnIndex(hadisNoColumn);
		int arabic = cursor.getColumnIndex(arabicColumn);
		int persian = cursor.getColumnIndex(persianColumn);
		int source = cursor.getColumnIndex(sourceColumn);
		int subjects = cursor.getColumnIndex(subjectsColumn);
		int narration = cursor.getColumnIndex(narrationColumn);

		cursor.moveToFirst();

		// Columns joined by "#OMID#": number, arabic, persian, source, subjects, narration
		String row = cursor.getString(hadisNo) + "#OMID#" + cursor.getString(arabic) + "#OMID#"
				+ cursor.getString(persian) + "#OMID#" + cursor.getString(source) + "#OMID#"
				+ cursor.getString(subjects) + "#OMID#" + cursor.getString(narration);
		cursor.close();

		return row;
	}

	/**
	 * Substring search over sub_subjects names, giving "id#OMID#name" entries in the same form as
	 * getSubjectsByRange.
	 */
	public String[] searchSubjects(String queryString) {
		String[] allColumns = { subjectIdColumn, subjectColumn };
		Cursor cursor = database.query(subSubjectsTable, allColumns, subjectColumn + " LIKE ?", new String[] { "%"
				+ queryString + "%" }, null, null, null);

		int subjectID = cursor.getColumnIndex(subjectIdColumn);
		int subject = cursor.getColumnIndex(subjectColumn);

		List<String> subjects = new ArrayList<String>();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String row = cursor.getString(subjectID) + "#OMID#" + cursor.getString(subject);

			subjects.add(row);
			cursor.moveToNext();
		}
		cursor.close();

		return subjects.toArray(new String[subjects.size()]);
	}

}
