/*
 * Opens a local SQLite database through a private SQLiteOpenHelper, which creates one table of
 * text columns on first use. It offers insert, delete-all and whole-table query over that table.
 * The database handle is a static field, so every instance uses whichever handle was opened last.
 * A data method called before any open() throws NullPointerException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the PRODUCTS table of the catalogue. open() must run before insert, delete or query.
 */
public class ProductStore {
    /**
     * Static, so it is shared across instances; each open() overwrites it.
     */
    public static SQLiteDatabase database;
    public final Context context;
    public ProductDbHelper helper;

    public ProductStore(Context context) {
        this.context = context;
        helper = new ProductDbHelper(this.context);
    }

    public ProductStore open() {
        database = helper.getWritableDatabase();
        return this;
    }

    public void insertProduct(String productId, String name, String shortDetail, String detailUrl, String listImageUrl, String headerImageUrl) {
        ContentValues values = new ContentValues();
        // _id is declared TEXT with no key or unique constraint, so inserting the same product id
        // twice stores two rows.
        values.put("_id", productId);
        values.put("pName", name);
        values.put("pShortDetail", shortDetail);
        values.put("pDetailURI", detailUrl);
        values.put("pListURI", listImageUrl);
        values.put("pHeaderURI", headerImageUrl);
        // insert reports failure by returning -1 rather than by throwing, and that result is
        // dropped here.
        database.insert("PRODUCTS", null, values);
    }

    public boolean deleteAll() {
        // A null where clause removes every row. The result is true only when at least one row was
        // deleted, so an already empty table gives false.
        return database.delete("PRODUCTS", null, null) > 0;
    }

    public boolean clearProducts() {
        return deleteAll();
    }

    public Cursor getProducts() {
        // No selection, grouping or ordering is given, so every row comes back in no specified
        // order.
        return database.query("PRODUCTS", new String[]{"_id", "pName", "pShortDetail", "pDetailURI", "pListURI", "pHeaderURI"},
                null, null, null, null, null);
    }

    private static class ProductDbHelper extends SQLiteOpenHelper {
        public ProductDbHelper(Context context) {
            // Version 1 with an empty onUpgrade: raising the version number would leave an
            // existing table unchanged.
            super(context, "PRODUCTS_DB", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS PRODUCTS (_id TEXT, pName TEXT, pShortDetail TEXT, pDetailURI TEXT, pListURI TEXT, pHeaderURI TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
