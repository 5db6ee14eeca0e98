/*
 * Opens the sub-product detail screen for a tapped product. The new fragment replaces whatever
 * fills content_frame, and the change is added to the back stack.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentProductDetail;
import com.valvivio.slic.Fragment.FragmentSubProductDetail;
import com.valvivio.slic.R;

public class ProductItemClickListener implements AdapterView.OnItemClickListener{
    public final FragmentProductDetail fragment;
    public ProductItemClickListener(FragmentProductDetail fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String productName = (String) parent.getItemAtPosition(position);
        // The key must be stored first, because newInstance reads it back through getProductKey.
        FragmentProductDetail.setProductKey(productName);
        FragmentSubProductDetail fragobj = FragmentSubProductDetail.newInstance(position,
                FragmentProductDetail.getProductCode(),
                FragmentProductDetail.getProductKey());
        FragmentManager fm =  fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragobj,"SUBPRODUCTDETAIL");
        // The back-stack entry lets Back restore the previous content, and the tag
        // SUBPRODUCTDETAIL lets the fragment be looked up later.
        fragmentTransaction.addToBackStack("FragmentSubProductDetail");
        fragmentTransaction.commit();
    }
}
