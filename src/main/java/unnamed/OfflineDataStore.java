/*
 * Stores offline entries (a person's name and number, a reference's details, a product id and a
 * server status) in a local SQLite table. open must be called before insert, because it creates
 * the helper and the writable database that insert writes to. The helper creates the table on
 * first use and, when the version changes, drops and recreates it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDataStore {
    public final Context context;
    public SQLiteDatabase database;
    public OfflineDataHelper dbHelper;

    private static class OfflineDataHelper extends SQLiteOpenHelper {
        /**
         * Every column other than _id is declared without a type, so SQLite keeps each value with
         * whatever type it was given.
         */
        private static final String DATABASE_CREATE = "CREATE TABLE if not exists OfflineDataTable (_id integer PRIMARY KEY autoincrement,name,mobile_no,reference_name,reference_mobile_no,reference_remarks,product_id,server_status);";
        private static final String DATABASE_TABLE = "OfflineDataTable";

        public OfflineDataHelper(Context context) {
            super(context, "OFFLINEDATA", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade discards every stored row, because the table is dropped before it is
            // recreated.
            db.execSQL("DROP TABLE IF EXISTS OfflineDataTable");
            onCreate(db);
        }
    }

    public OfflineDataStore(Context context) {
        this.context = context;
    }

    public OfflineDataStore open() {
        this.dbHelper = new OfflineDataHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    public long insert(String name, String mobileno, String referencename, String referenceMobileNo, String remark, String productid, String status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("mobile_no", mobileno);
        values.put("reference_name", referencename);
        values.put("reference_mobile_no", referenceMobileNo);
        values.put("reference_remarks", remark);
        values.put("product_id", productid);
        values.put("server_status", status);
        return this.database.insert(OfflineDataHelper.DATABASE_TABLE, null, values);
    }
}
