/*
 * Background service that, on each start command, runs an UpdatesRunnable built with this service
 * on a new thread; static helpers forward to the instance methods. fetchPlans downloads the
 * individual plans document, writing each plan into productStore and each slide plan into
 * planStore, and broadcastMessage notifies receivers inside the app through LocalBroadcastManager.
 * The two stores are static and never created here, so they must be assigned before fetchPlans
 * runs.
 */
package com.valvivio.slic.Others;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FormValues;
import unnamed.ProductSlideStore;
import unnamed.ProductStore;
import unnamed.ServiceUrls;
import unnamed.UpdatesRunnable;

public class UpdatesService extends Service {
    public HttpURLConnection httpURLConnection;
    public static ProductStore productStore;
    public static ProductSlideStore planStore;
    public ArrayList<Pair<String, String>> productPairs;
    /**
     * Action name for broadcastMessage; a receiver registered for it with LocalBroadcastManager
     * gets the message.
     */
    public static String updatesAction = "application-updates";
    public String productsUrl, plansUrl;
    public Runnable updatesTask;

    /**
     * Fields are set up in the constructor, so updatesTask already exists when onStartCommand
     * first runs.
     */
    public UpdatesService() {
        httpURLConnection = null;
        productPairs = new ArrayList<Pair<String, String>>();
        productsUrl = ServiceUrls.portalServiceUrl + "/json/GetProducts";
        plansUrl = ServiceUrls.portalServiceAltUrl + "/PostPortLeadDetJson";
        updatesTask = new UpdatesRunnable(this);
    }

    /**
     * Static forwarders that just call the matching instance method on the given service.
     */
    public static void fetchPlansFor(UpdatesService service) {
        service.fetchPlans();
    }

    public static void broadcastMessageFor(UpdatesService service, String action) {
        service.broadcastMessage(action);
    }

    /**
     * Makes a blocking network call on whatever thread invokes it, so it cannot run on the main
     * thread.
     */
    public final void fetchPlans() {
        StringBuilder joBuff = new StringBuilder();

        try {
            URL url = new URL(ServiceUrls.newBusinessServiceUrl + "IndividualPlans");
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();

            InputStream joInputStream = httpURLConnection.getInputStream();
            BufferedReader jbrBuff = new BufferedReader(new InputStreamReader(joInputStream));

            String jstrLine;
            while ((jstrLine = jbrBuff.readLine()) != null)
                joBuff.append(jstrLine);

            try {
                JSONObject plansObject = new JSONObject(joBuff.toString());
                // Both arrays sit inside an outer "IndividualPlans" object, giving the paths
                // IndividualPlans.IndividualPlans and IndividualPlans.SlidePlans.
                JSONObject nestedWrapper = plansObject.getJSONObject("IndividualPlans");

                JSONArray joProducts = nestedWrapper.getJSONArray("IndividualPlans");
                JSONArray joSlidePlans = nestedWrapper.getJSONArray("SlidePlans");

                // A missing key throws and is caught below, so plans already inserted stay stored
                // while the rest, including all slide plans, is skipped.
                for (int i = 0; i < joProducts.length(); i++) {
                    JSONObject joProduct = joProducts.getJSONObject(i);

                    FormValues product = new FormValues();
                    product.setProductId(joProduct.getString("ID"));
                    product.setProductDescription(joProduct.getString("Description"));
                    product.setProductImage(joProduct.getString("Image"));
                    product.setProductTitle(joProduct.getString("title"));

                    // Arguments are ID, title, Description, empty, Image, empty.
                    productStore.insertProduct(product
                            .getProductId(), product.getProductTitle(), product.getProductDescription(), "",
                            product.getProductImage(), "");
                }

                for (int i = 0; i < joSlidePlans.length(); i++) {
                    JSONObject joSlide = joSlidePlans.getJSONObject(i);

                    FormValues slide = new FormValues();
                    slide.setSlideImage(joSlide.getString("Image"));
                    slide.setSlidePlanId(joSlide.getString("PlanID"));
                    slide.setSlidePlanName(joSlide.getString("Plan_Name"));

                    // Argument order is PlanID, Plan_Name, Image.
                    planStore.insertSlide(slide.getSlidePlanId(), slide.getSlidePlanName(), slide.getSlideImage());
                }

                // Counts only the plans array; slide plans are not included in this number.
                Log.i("Total Products added", "" + joProducts.length());
            } catch (Exception e) {
                Log.e("UpdatesService", "Failed to store plans", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public final void broadcastMessage(String action) {
        Intent intent = new Intent(action);
        // The extra carries the same fixed text on every call.
        intent.putExtra("Message", "Data downloaded successfully");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        (new Thread(updatesTask)).start();
        // The superclass return value is used unchanged as the restart policy.
        return super.onStartCommand(intent, flags, startId);
    }
}
