/*
 * Click listener that starts a GET request for product details. It builds an HttpTask with a JSON
 * content-type header, stores on the fragment the ProductsInfo URL with the fragment's description
 * as InsPlanID, then executes the task with that stored URL.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.transition.CommonFragment;

public class ProductsInfoClickListener implements View.OnClickListener {
    public final CommonFragment fragment;

    public ProductsInfoClickListener(CommonFragment fragmentEx) {
        this.fragment = fragmentEx;
    }

    @Override
    public void onClick(View v) {
        try {
            HttpTask task = new HttpTask(this.fragment.getActivity(), "getProductsDetails", "Getting Details", true);
            task.method = HttpTask.HttpMethod.GET;
            task.addHeader("Content-Type", "application/json");
            CommonFragment.setLabel(this.fragment, ServiceUrls.baseUrl + "/ProductsInfo?InsPlanID=" + this.fragment.description);
            task.execute(CommonFragment.getLabel(this.fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
