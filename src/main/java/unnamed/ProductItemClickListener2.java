/*
 * On a list tap, moves FragmentProductList's shared product cursor to the tapped row, reads its
 * pName column, and passes the cursor, that value and the position to the fragment's click
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentProductList;

public class ProductItemClickListener2 implements AdapterView.OnItemClickListener {
    public final FragmentProductList fragment;

    public ProductItemClickListener2(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes list positions match cursor rows one to one; the cursor is left on this row for
        // the callee to read.
        FragmentProductList.getProductCursor().moveToPosition(position);
        // The value passed on as productCode comes from the pName column; getColumnIndex returns
        // -1 if that column is absent.
        String productCode = FragmentProductList.getProductCursor().getString(FragmentProductList.getProductCursor().getColumnIndex("pName"));
        FragmentProductList.getClickListener(fragment).onProductClick(FragmentProductList.getProductCursor(), productCode, position);
    }
}
