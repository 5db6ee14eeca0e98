/*
 * Broadcast receiver that replaces the locally stored product table with the entries of
 * JSONgetProductsResult from the httpResponse extra, inserting one row per product. It then
 * requeries the activity's product cursor so the list reflects the new rows. Any exception is
 * logged and then swallowed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsReceiver extends BroadcastReceiver{
	
	public final NavigationActivity activity;

	public ProductsReceiver(NavigationActivity navigationActivity) {
		activity=navigationActivity;
	}

	// Remove progress dialog
	@Override
	public void onReceive(Context context, Intent intent) {
		// The shared progress dialog closes before any parsing, whatever the outcome.
		if (NavigationActivity.progressDialog != null) {
			NavigationActivity.progressDialog.dismiss();
		}
		NavigationActivity.dataManager.open();
		// The table is cleared before the reply is parsed. An empty array therefore leaves no
		// products, and a failure partway leaves only the rows inserted before it.
		NavigationActivity.dataManager.clearProducts();
		String result = intent.getStringExtra("httpResponse");
		try {
			JSONObject obj = new JSONObject(result);
			JSONArray productArray = obj.getJSONArray("JSONgetProductsResult");
			for (int i = 0; i < productArray.length(); i++) {
				JSONObject product = productArray.getJSONObject(i);
				// Pulling items from the array
				ItemData itemData = new ItemData();
				itemData.setProductId(product.getString("ProductID"));
				itemData.setName(product.getString("PdtName"));
				itemData.setShortDetail(product.getString("PdtShrtDetail"));
				itemData.setDetailUrl(product.getString("PdtDetailURL"));
				itemData.setListImageUrl(product.getString("PdtListImageURL"));
				itemData.setHeaderImageUrl(product.getString("PdtHdrImageURL"));

				// The ItemData object only carries the parsed fields into insertProduct and is not
				// kept.
				NavigationActivity.dataManager.insertProduct(itemData.getProductId(), itemData.getName(),
						itemData.getShortDetail(),itemData.getDetailUrl(), itemData.getListImageUrl(),
						itemData.getHeaderImageUrl());

			}
			// The home list's cursor reads the refilled table, kept on the row a tap chose
			Cursor products = NavigationActivity.getProductCursor(activity);
			// If the refilled table has fewer rows than the saved index, for example index 5 with
			// 3 rows, moveToPosition returns false and leaves the cursor after the last row.
			int row = products.getPosition();
			products.requery();
			products.moveToPosition(row);
		} catch (Exception e) {
			// The error is only logged; the user sees no message.
			Log.e("ProductsReceiver", "Failed to load products from response", e);
		}
	}
}
