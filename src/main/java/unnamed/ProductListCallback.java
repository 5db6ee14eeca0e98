/*
 * Slider click handler that takes the plan id of the product at its fixed position, stores it as
 * the fragment's search text, builds the ProductsInfo URL from it, and starts a GET request
 * through HttpTask.
 */
package unnamed;

import com.valvivio.slic.Fragment.FragmentProductList;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class ProductListCallback implements BaseSliderView.OnSliderClickListener {

    public final FragmentProductList fragment;
    public final int position;

    public ProductListCallback(FragmentProductList fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSliderClick(BaseSliderView source) {

        fragment.searchText = fragment.products.get(position).getSlidePlanId();
        try {

            // The task is set to GET with a JSON content type before execute; any exception while
            // building or starting it is only printed.
            HttpTask finalHttpTask = new HttpTask(fragment.getActivity(), "getProductsDetails", "Getting Details", true);
            finalHttpTask.method = HttpTask.HttpMethod.GET;
            finalHttpTask.addHeader("Content-Type", "application/json");

            // The URL is stored on the fragment and read back; for example, plan id 12 gives
            // newBusinessServiceUrl followed by "ProductsInfo?InsPlanID=12".
            FragmentProductList.setRenewalUrl(fragment, ServiceUrls.newBusinessServiceUrl + "ProductsInfo?InsPlanID=" + fragment.searchText);
            System.out.println("URL===>" + FragmentProductList.getRenewalUrl(fragment));
            String finalURL = FragmentProductList.getRenewalUrl(fragment);

            finalHttpTask.execute(finalURL);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
