/*
 * Keeps a local SQLite table of branches, each row holding a code, name, address, region, city,
 * state, phone number and coordinates. A caller first calls open(), which creates the helper and
 * the writable database that the query and insert methods use, and ends with close(). Lookups
 * filter with SQL LIKE substring matches on state and city and turn each row into a Branch through
 * cursorToBranch. The list-building methods close their cursors, while getBranchCursor hands its
 * cursor to the caller.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class BranchDbAdapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_code = "code";
	public static final String KEY_name = "name";
	public static final String KEY_address = "address";
	public static final String KEY_region = "region";
	public static final String KEY_city = "city";
	public static final String KEY_state = "state";
	public static final String KEY_phone_no = "phone_no";
	public static final String KEY_latitude = "latitude";
	public static final String KEY_longitude = "longitude";

	private static final String TAG = "BranchDbAdapter";
	/**
	 * Null until open() runs; getBranchCount reads through it.
	 */
	public DatabaseHelper dbHelper;
	/**
	 * Every method except getBranchCount queries through this handle, so each of them needs open()
	 * first.
	 */
	public SQLiteDatabase database;

	/**
	 * Database creation sql statement
	 */
	private static final String DATABASE_CREATE = "CREATE TABLE if not exists Branches (_id integer PRIMARY KEY autoincrement,code,name,address,region,city,state,phone_no,latitude real," + "longitude real);";

	private static final String DATABASE_NAME = "BranchLocator";
	private static final String DATABASE_TABLE = "Branches";
	/**
	 * Raising this number makes onUpgrade run on the next open, which drops the Branches table and
	 * every row in it.
	 */
	private static final int DATABASE_VERSION = 2;

	public final Context context;

	/**
	 * Creates the table on first open and rebuilds it empty whenever the version changes.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.w(TAG, DATABASE_CREATE);
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
			// The old table is dropped with no data carried over, so branches must be inserted
			// again after an upgrade.
			db.execSQL("DROP TABLE IF EXISTS Branches");
			onCreate(db);
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public BranchDbAdapter(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Open the branches database, creating it if it does not exist yet.
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 */
	public BranchDbAdapter open() {
		// getWritableDatabase creates the database file and runs onCreate the first time it is
		// used.
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closing the helper closes the database, but the database field keeps its old reference.
		if (dbHelper != null) {
			dbHelper.close();
		}
	}

	/**
	 * Insert a new branch with the given values. If the branch is
	 * successfully inserted return the new rowId, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * @return rowId or -1 if failed
	 */
	public long insertBranch(String code, String name, String address, String region, String city, String state, String phone_no, double latitude, double longitude) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_code, code);
		initialValues.put(KEY_name, name);
		initialValues.put(KEY_address, address);
		initialValues.put(KEY_region, region);
		initialValues.put(KEY_city, city);
		initialValues.put(KEY_state, state);
		initialValues.put(KEY_phone_no, phone_no);
		initialValues.put(KEY_latitude, latitude);
		initialValues.put(KEY_longitude, longitude);
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return database.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Delete all branches
	 * 
	 * @return true if any row was deleted, false otherwise
	 */
	public boolean deleteAll() {

		// A null where clause removes every row, and the return value is the number of rows
		// removed, so an empty table gives false.
		int doneDelete = database.delete(DATABASE_TABLE, null, null);
		Log.w(TAG, Integer.toString(doneDelete));
		return doneDelete > 0;

	}

	/**
	 * Return a Cursor over the list of all branches in the database
	 * 
	 * @return Cursor over all branches
	 */

	public Cursor getBranchCursor() {

		Cursor mCursor = database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_code, KEY_name, KEY_address, KEY_region, KEY_city, KEY_state, KEY_phone_no, KEY_latitude, KEY_longitude }, null, null, null, null, null);

		if (mCursor != null) {
			// The cursor comes back already on its first row, and the caller must close it.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public ArrayList<Branch> getAllBranches() {

		ArrayList<Branch> branches = new ArrayList<Branch>();
		Cursor mCursor = database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_code, KEY_name, KEY_address, KEY_region, KEY_city, KEY_state, KEY_phone_no, KEY_latitude, KEY_longitude }, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		// On an empty table moveToFirst leaves the cursor past the end, so the loop adds nothing
		// and an empty list comes back.
		while (!mCursor.isAfterLast()) {
			branches.add(cursorToBranch(mCursor));
			mCursor.moveToNext();
		}
		mCursor.close();
		return branches;
	}

	public ArrayList<String> getCitiesByState(String state) {

		ArrayList<String> cities = new ArrayList<String>();
		// Grouping by city gives one entry per distinct city among rows whose state contains the
		// argument; for example "Kar" matches "Karnataka", and "" matches every non-null state.
		Cursor mCursor = database.query(DATABASE_TABLE, new String[] { KEY_city }, KEY_state + " like ?", new String[] { "%" + state + "%" }, KEY_city, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast()) {
			cities.add(mCursor.getString(0));
			mCursor.moveToNext();
		}
		mCursor.close();
		return cities;
	}

	public ArrayList<String> getStates() {

		ArrayList<String> states = new ArrayList<String>();
		// Grouping by state gives each distinct state value once.
		Cursor mCursor = database.query(DATABASE_TABLE, new String[] { KEY_state }, null, null, KEY_state, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast()) {
			states.add(mCursor.getString(0));
			mCursor.moveToNext();
		}
		mCursor.close();
		return states;
	}

	public int getBranchCount() {
		String countQuery = "SELECT  * FROM Branches";
		// This goes through dbHelper, so open() must have run, and every row is loaded only to be
		// counted.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		return count;
	}

	public ArrayList<Branch> findBranches(String state, String city) {

		ArrayList<Branch> offices = new ArrayList<Branch>();
		Cursor mCursor = null;
		// With a non-empty city, both state and city are substring filters and the query is
		// DISTINCT; with a null or empty city, every branch is returned whatever the state.
		if (city != null && city.length() != 0) {
			mCursor = database.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_code, KEY_name, KEY_address, KEY_region, KEY_city, KEY_state, KEY_phone_no, KEY_latitude, KEY_longitude }, KEY_state + " like ?" + " and " + KEY_city + " like ?", new String[] { "%" + state + "%", "%" + city + "%" }, null, null,
					null, null);
		} else {
			mCursor = database.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_code, KEY_name, KEY_address, KEY_region, KEY_city, KEY_state, KEY_phone_no, KEY_latitude, KEY_longitude }, null, null, null, null,
					null);
		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast()) {
			offices.add(cursorToBranch(mCursor));
			mCursor.moveToNext();
		}
		mCursor.close();
		return offices;
	}

	public ArrayList<Branch> findBranchesByState(String state) {

		Log.w(TAG, state);
		ArrayList<Branch> offices = new ArrayList<Branch>();
		// Returns every distinct row whose state contains the argument, which the percent signs on
		// either side turn into a substring match.
		Cursor mCursor = database.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_code, KEY_name, KEY_address, KEY_region, KEY_city, KEY_state, KEY_phone_no, KEY_latitude, KEY_longitude }, KEY_state + " like ?", new String[] { "%" + state + "%" }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast()) {
			offices.add(cursorToBranch(mCursor));
			mCursor.moveToNext();
		}
		mCursor.close();
		return offices;
	}

	/**
	 * Reads columns by their position in the shared projection and skips _id at 0: code becomes
	 * the branch name, name becomes address1, address becomes address2 and region becomes area.
	 * Latitude and longitude are read as floats. The cursor must already be on a row.
	 */
	public final Branch cursorToBranch(Cursor cursor) {

		Branch branch = new Branch();

		branch.setBranchName(cursor.getString(1));
		branch.setAddress1(cursor.getString(2));

		branch.setAddress2(cursor.getString(3));
		branch.setArea(cursor.getString(4));
		branch.setCity(cursor.getString(5));
		branch.setState(cursor.getString(6));
		branch.setPhone(cursor.getString(7));
		branch.setLatitude(cursor.getFloat(8));
		branch.setLongitude(cursor.getFloat(9));

		return branch;
	}

}
