/*
 * Stores product slide rows (id, name, image) in a local SQLite table and reads them back ordered
 * by id. open must run before any insert, delete or query, because those use the static handle
 * that only open assigns. The helper creates the table on first access and does nothing on
 * upgrade.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProductSlideStore {
    /**
     * Because it is static, every instance shares the handle set by the latest open call.
     */
    public static SQLiteDatabase database;
    public final Context context;
    public SlideDbHelper helper;

    public ProductSlideStore(Context context) {
        this.context = context;
        helper = new SlideDbHelper(this.context);
    }

    public void insertSlide(String pid, String pname, String sImg) {
        ContentValues values = new ContentValues();
        values.put("psID", pid);
        values.put("psName", pname);
        values.put("psImage", sImg);
        database.insert("PRODUCTSLIDE", null, values);

    }

    /**
     * Returns false when the table was already empty.
     */
    public boolean deleteAll() {
        return database.delete("PRODUCTSLIDE", null, null) > 0;
    }

    public Cursor getSlides() {
        // psID is a TEXT column, so ordering is lexical: "10" sorts before "9".
        Cursor c = database.query("PRODUCTSLIDE", new String[]{"psID", "psName", "psImage"},
                null, null, null, null, "psID");

        return c;
    }


    public ProductSlideStore open() {
        database = helper.getWritableDatabase();
        return this;
    }


    private static class SlideDbHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "PRODUCTS_SLIDE_DB";
        private static final int DATABASE_VERSION = 1;
        public Context appContext;

        public SlideDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.appContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // insertSlide never sets _id, so that column stays null in rows it adds.
            String CREATE_PRODUCTS_TABLE = "CREATE TABLE IF NOT EXISTS "
                    + "PRODUCTSLIDE (_id integer, psName TEXT,psID TEXT,psImage TEXT );";
            db.execSQL(CREATE_PRODUCTS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
