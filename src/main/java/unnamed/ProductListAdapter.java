/*
 * Binds a products cursor to list_row_product rows. newView inflates a row without attaching it to
 * the parent, and bindView fills the name text and passes the pListURI column to Picasso to load
 * into the row's image view.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvivio.slic.R;

/**
 * Product rows of the home list: the name and the list image of each stored product.
 */
public class ProductListAdapter extends CursorAdapter {

    public ProductListAdapter(Context context, Cursor cursor) {
        // Flags 0 registers no content observer and does no automatic requery, so the caller must
        // swap in a new cursor after the table changes.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_row_product, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.productName)).setText(cursor.getString(cursor.getColumnIndex("pName")));
        // getColumnIndex returns -1 when a column is absent, so the cursor must include both pName
        // and pListURI, as ProductStore.getProducts does.
        Picasso.with(context).load(cursor.getString(cursor.getColumnIndex("pListURI"))).into((ImageView) view.findViewById(R.id.productImage));
    }
}
