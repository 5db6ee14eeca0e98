/*
 * Turns a directions JSON reply into per-route lists of string maps. parseRoutes walks routes,
 * then legs, then steps, and hands each step's encoded polyline string to decodePolyline to get
 * coordinates. For each leg, a route's list gets a distance map and a duration map from the leg's
 * text fields, followed by one lat/lng map per decoded point.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser {

    /**
     * A reply without a routes array gives an empty list. A failure partway through keeps the
     * routes already finished and drops the one being built, because a route is added only after
     * all its legs are read.
     */
    public List<List<HashMap<String, String>>> parseRoutes(final JSONObject json) {
        List<List<HashMap<String, String>>> routesData = new ArrayList<>();
        List<HashMap<String, String>> path;

        try {
            JSONArray routes = json.getJSONArray("routes");

            // Traverse all routes
            for (int i = 0; i < routes.length(); i++) {
                JSONArray legs = ((JSONObject) routes.get(i)).getJSONArray("legs");
                path = new ArrayList<>();

                for (int j = 0; j < legs.length(); j++) {
                    JSONObject distanceObj = ((JSONObject) legs.get(j)).getJSONObject("distance");
                    HashMap<String, String> distance = new HashMap<>();
                    distance.put("distance", distanceObj.getString("text"));
                    JSONObject durations = ((JSONObject) legs.get(j)).getJSONObject("duration");
                    HashMap<String, String> duration = new HashMap<>();
                    duration.put("duration", durations.getString("text"));
                    // The distance and duration maps share the list with the point maps, one pair
                    // per leg, so readers must tell them apart by key; a two-leg route holds two
                    // such pairs among its points.
                    path.add(distance);
                    path.add(duration);

                    JSONArray steps = ((JSONObject) legs.get(j)).getJSONArray("steps");

             /* Traversing all steps */
                    for (int k = 0; k < steps.length(); k++) {
                        // The casts expect polyline to be an object and points a string; a cast
                        // failure ends up in the second catch below.
                        String polyline = (String) ((JSONObject) ((JSONObject) steps.get(k)).get("polyline")).get("points");
                        List<LatLng> polylineHolder = decodePolyline(polyline);

             /* Traversing all points */
                        for (int l = 0; l < polylineHolder.size(); l++) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(polylineHolder.get(l).latitude));
                            hm.put("lng", Double.toString(polylineHolder.get(l).longitude));
                            path.add(hm);
                        }
                    }
                }

                routesData.add(path);
            }


        } catch (JSONException e) {
            // JSONException is printed; any other exception, such as a cast failure or a truncated
            // polyline, is dropped without output.
            e.printStackTrace();
        } catch (Exception ignored) {

        }

        return routesData;
    }

    /**
     * Method to decode polyline points
     */
    public final List<LatLng> decodePolyline(final String encodedPath) {

        // Each point is two variable-length numbers, latitude then longitude, each a delta from
        // the previous point; lat and lng keep running totals.
        int len = encodedPath.length();

        final List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;

            // A character minus 63 gives a 6-bit chunk: the low 5 bits are data, appended least
            // significant first, and 0x20 means another chunk follows. Example: '_' is 95, and 95
            // - 63 = 32, so the data is 0 and the value continues.
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            // Bit 0 carries the sign: result 3 gives ~1 = -2, while result 2 gives 1.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            result = 0;
            shift = 0;

            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

            // The totals are fixed-point with five decimals, so an accumulated lat of 3850000
            // becomes 38.5 degrees.
            path.add(new LatLng((double) lat / 1E5, (double) lng / 1E5));
        }

        return path;
    }
}
