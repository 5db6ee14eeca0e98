package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The riders the user picked for a premium calculation. toJson gives the start of the
 * DoPremiumCalc body; callers put the plan fields into it afterwards.
 */
public class PlanRiderStore {
    public ArrayList<RiderItem> riders = new ArrayList<RiderItem>();

    public PlanRiderStore() {
    }

    public JSONObject buildJson() throws JSONException {
        return toJson();
    }

    public JSONObject toJson() throws JSONException {
        JSONArray riderArray = new JSONArray();
        for (int i = 0; i < riders.size(); i++) {
            RiderItem rider = riders.get(i);
            JSONObject riderJson = new JSONObject();
            riderJson.put("RiderId", rider.id);
            riderJson.put("RiderName", rider.name);
            riderJson.put("RiderTerm", rider.termYears);
            riderJson.put("RiderSA", rider.sumAssured);
            riderArray.put(riderJson);
        }
        JSONObject json = new JSONObject();
        json.put("Riders", riderArray);
        return json;
    }
}
