// Stand-in for the insurer's server (NOT the real one): the plan, premium and sum-assured
// calculator operations and the lead operations (apply now, refer a friend, add lead, call-back).
// Figures come from the stand-in's own rule over data.json's "planLimits" and "premiumRules"
// (see premiumRules._comment), never from an insurer's rates.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.Map;

public class CalcLeadsOps {

    public static void register(StubServer server) {
        server.ops.put("getplans", (query, body) -> getPlans(server));
        server.ops.put("getplanlimitsandriders", (query, body) -> limits(server, query, "PlanLimitsAndRiders"));
        server.ops.put("getplanlimitsandridersforsa", (query, body) -> limits(server, query, "PlanLimitsAndRidersForSA"));
        server.ops.put("dobvalidate", (query, body) -> dobValidate(query));
        server.ops.put("getpincodedetails", (query, body) -> pincode(server, query));
        server.ops.put("doplanvalidations", (query, body) -> validate(server, query, "PlanValidations", false));
        server.ops.put("doplanvalidationsforsa", (query, body) -> validate(server, query, "PlanValidationsForSA", true));
        server.ops.put("dopremiumcalc", (query, body) -> premiumCalc(server, body));
        server.ops.put("dosacalc", (query, body) -> saCalc(server, query));
        server.ops.put("postportleaddetjson", (query, body) -> postLead(server, body));
        server.ops.put("leadcreationjson", (query, body) -> createLead(server, body));
        server.ops.put("helpme", (query, body) -> helpMe(server, body));
    }

    // ------------------------------------------------------------ plans

    public static JSONObject plan(StubServer server, String planNo) throws Exception {
        JSONArray plans = server.data.getJSONArray("plans");
        for (int i = 0; i < plans.length(); i++)
            if (plans.getJSONObject(i).getString("PlanId").equals(planNo.trim())) return plans.getJSONObject(i);
        return null;
    }

    public static JSONObject limitsOf(StubServer server, String planNo) throws Exception {
        return server.data.getJSONObject("planLimits").optJSONObject(planNo.trim());
    }

    /** GET GetPlans[?UserID=Guest&CalcType=P] */
    public static String getPlans(StubServer server) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray plans = server.data.getJSONArray("plans");
        String today = StubServer.today("dd/MM/yyyy");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject p = plans.getJSONObject(i);
            out.put(new JSONObject().put("PlanId", p.getString("PlanId")).put("PlanName", p.getString("PlanName"))
                    .put("PlanIRDANo", p.getString("PlanIRDANo")).put("LifeCoverStatus", p.getString("LifeCoverStatus"))
                    .put("SystemDate", today));
        }
        return new JSONObject().put("PlanDetails", out).toString();
    }

    /** GET GetPlanLimitsAndRiders?PlanNo= (and ...ForSA): limits, riders, terms, modes, life-cover options. */
    public static String limits(StubServer server, Map<String, String> query, String key) throws Exception {
        JSONObject l = limitsOf(server, query.getOrDefault("PlanNo", ""));
        if (l == null) return new JSONObject().put(key, new JSONArray()).toString();
        JSONObject limit = new JSONObject().put("EnablePremTerm", l.getString("EnablePremTerm"))
                .put("LAMinAge", l.getInt("LAMinAge")).put("LAMaxAge", l.getInt("LAMaxAge"))
                .put("MinSA", l.getDouble("MinSA")).put("MinPremium", l.getDouble("MinPremium"))
                .put("MaxPremium", l.getDouble("MaxPremium"));
        JSONArray riders = new JSONArray();
        for (int i = 0; i < l.getJSONArray("Riders").length(); i++) {
            JSONObject r = l.getJSONArray("Riders").getJSONObject(i);
            riders.put(new JSONObject().put("RiderId", r.getInt("RiderId")).put("RiderName", r.getString("RiderName")));
        }
        JSONArray modes = new JSONArray();
        for (int i = 0; i < l.getJSONArray("PayModes").length(); i++)
            modes.put(new JSONObject().put("PayMode", l.getJSONArray("PayModes").getString(i)));
        JSONObject details = new JSONObject().put("PlanLimits", new JSONArray().put(limit)).put("PlanRiders", riders)
                .put("Term", l.getJSONArray("Terms")).put("PremiumFrequency", modes)
                .put("PolicySATermType", l.getString("TermType")).put("EnabledPremiumInfo", l.getJSONArray("LifeCover"));
        return new JSONObject().put(key, new JSONArray().put(details)).toString();
    }

    // ------------------------------------------------------------ ages and pincodes

    /** Completed years from the date of birth to today, or -1 for a future or unreadable date. */
    public static int age(LocalDate dob) {
        if (dob == null || dob.isAfter(LocalDate.now())) return -1;
        return Period.between(dob, LocalDate.now()).getYears();
    }

    /** A date as yyyyMMdd, MM/dd/yyyy or dd/MM/yyyy (pattern given), or null. */
    public static LocalDate date(String text, String pattern) {
        try {
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern(pattern);
            return LocalDate.parse(text.trim(), f);
        } catch (Exception e) {
            return null;
        }
    }

    /** GET DOBValidate?PlanId=&DOB=yyyyMMdd */
    public static String dobValidate(Map<String, String> query) throws Exception {
        int age = age(date(query.getOrDefault("DOB", ""), "yyyyMMdd"));
        return new JSONObject().put("DOBValidate", new JSONObject().put("Age", age < 0 ? "" : String.valueOf(age))).toString();
    }

    /** GET GetPinCodeDetails?Pincode= */
    public static String pincode(StubServer server, Map<String, String> query) throws Exception {
        String pin = query.getOrDefault("Pincode", "").trim();
        JSONArray out = new JSONArray();
        JSONArray all = server.data.getJSONArray("pincodes");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("PinCode").equals(pin)) out.put(all.getJSONObject(i));
        return new JSONObject().put("GetPinCodeDetails", out).toString();
    }

    // ------------------------------------------------------------ the rule

    /** Rate per 1000 of cover per year for this age and term. */
    public static double rate(JSONObject l, int age, int policyTerm) throws Exception {
        JSONArray bands = l.getJSONArray("Rates");
        double rate = bands.getJSONObject(bands.length() - 1).getDouble("Rate");
        for (int i = bands.length() - 1; i >= 0; i--)
            if (age <= bands.getJSONObject(i).getInt("MaxAge")) rate = bands.getJSONObject(i).getDouble("Rate");
        return rate * (1 + l.getDouble("TermLoading") * (policyTerm - 10));
    }

    /** Annual base premium (without riders, tax or loading). */
    public static double basePremium(JSONObject l, int age, int policyTerm, int premiumTerm, double sumAssured) throws Exception {
        return sumAssured / 1000.0 * rate(l, age, policyTerm) * policyTerm / premiumTerm;
    }

    public static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** The terms a plan allows: policy term to its premium-term list. */
    public static boolean termAllowed(JSONObject l, String policyTerm, String premiumTerm) throws Exception {
        JSONArray terms = l.getJSONArray("Terms");
        boolean separate = l.getString("EnablePremTerm").equalsIgnoreCase("Yes");
        for (int i = 0; i < terms.length(); i++) {
            JSONObject t = terms.getJSONObject(i);
            if (!Arrays.asList(t.getString("PolicyTerm").split(",")).contains(policyTerm)) continue;
            if (!separate) return premiumTerm.equals(policyTerm);
            return Arrays.asList(t.getString("PremiumTerm").split(",")).contains(premiumTerm)
                    && Integer.parseInt(premiumTerm) <= Integer.parseInt(policyTerm);
        }
        return false;
    }

    /** GET DoPlanValidations?PlanNo&Age&PolicyTerm&SumAssured&PremiumTerm&DOB=MM/dd/yyyy (ForSA: Premium). */
    public static String validate(StubServer server, Map<String, String> query, String key, boolean forSA) throws Exception {
        String msg = "";
        JSONObject l = limitsOf(server, query.getOrDefault("PlanNo", ""));
        int age = -1, pt = 0;
        double amount = 0;
        try {
            age = Integer.parseInt(query.getOrDefault("Age", "").trim());
            pt = Integer.parseInt(query.getOrDefault("PolicyTerm", "").trim());
            amount = Double.parseDouble(query.getOrDefault(forSA ? "Premium" : "SumAssured", "").trim());
        } catch (NumberFormatException e) {
            msg = "Invalid input";
        }
        LocalDate dob = date(query.getOrDefault("DOB", ""), "MM/dd/yyyy");
        if (!msg.isEmpty()) {
        } else if (l == null) {
            msg = "Invalid Plan";
        } else if (age < l.getInt("LAMinAge") || age > l.getInt("LAMaxAge")) {
            msg = "Age should be between " + l.getInt("LAMinAge") + " and " + l.getInt("LAMaxAge") + " years";
        } else if (dob != null && age(dob) != age) {
            msg = "Age does not match the Date of Birth";
        } else if (!termAllowed(l, String.valueOf(pt), query.getOrDefault("PremiumTerm", "").trim())) {
            msg = "Policy Term or Premium Term not allowed for this plan";
        } else if (age + pt > l.getInt("MaturityAge")) {
            msg = "Maturity age cannot exceed " + l.getInt("MaturityAge") + " years";
        } else if (!forSA && amount < l.getDouble("MinSA")) {
            msg = "Sum Assured should be at least " + (long) l.getDouble("MinSA");
        } else if (forSA && (amount < l.getDouble("MinPremium") || amount > l.getDouble("MaxPremium"))) {
            msg = "Premium should be between " + (long) l.getDouble("MinPremium") + " and " + (long) l.getDouble("MaxPremium");
        }
        JSONObject r = new JSONObject().put("ErrStatus", msg.isEmpty() ? "S" : "F").put("ErrorMsg", msg);
        return new JSONObject().put(key, new JSONArray().put(r)).toString();
    }

    /** POST DoPremiumCalc {Riders:[{RiderId,RiderTerm,RiderSA}], PlanNo, Age, PolicyTerm, PremiumTerm, SumAssured, ...} */
    public static String premiumCalc(StubServer server, String body) throws Exception {
        JSONObject in = new JSONObject(body.trim().isEmpty() ? "{}" : body);
        JSONObject l = limitsOf(server, in.optString("PlanNo", ""));
        JSONArray entries = new JSONArray();
        if (l == null || in.optInt("PremiumTerm") <= 0 || in.optInt("PolicyTerm") <= 0) {
            entries.put(new JSONObject().put("ErrStatus", "F").put("ErrMsg", l == null ? "Invalid Plan" : "Invalid Policy Term or Premium Term")
                    .put("PremType", "").put("PremFreq", "").put("PremFreqCode", "").put("Values", new JSONArray()));
            return new JSONObject().put("PremiumInfo", new JSONArray().put(entries)).toString();
        }
        double base = basePremium(l, in.getInt("Age"), in.getInt("PolicyTerm"), in.getInt("PremiumTerm"), in.getDouble("SumAssured"));
        double riders = riderPremium(l, in.optJSONArray("Riders"));
        JSONObject rules = server.data.getJSONObject("premiumRules");
        JSONArray modes = l.getJSONArray("PayModes");
        for (int i = 0; i < modes.length(); i++) {
            String mode = modes.getString(i);
            for (String type : new String[]{"Std", "Non-Std"}) {
                double loading = type.equals("Std") ? 1 : 1 + rules.getDouble("nonStdLoading");
                double factor = rules.getJSONObject("modeFactors").getDouble(mode);
                double basic = round2(base * loading * factor), rider = round2(riders * factor);
                double gst = round2((basic + rider) * rules.getDouble("gstRate"));
                JSONArray values = new JSONArray()
                        .put(new JSONObject().put("Type", "Basic Premium").put("PremiumAmount", basic))
                        .put(new JSONObject().put("Type", "Rider Premium").put("PremiumAmount", rider))
                        .put(new JSONObject().put("Type", "GST").put("PremiumAmount", gst))
                        .put(new JSONObject().put("Type", "Total").put("PremiumAmount", round2(basic + rider + gst)));
                entries.put(new JSONObject().put("ErrStatus", "S").put("ErrMsg", "").put("PremType", type).put("PremFreq", mode)
                        .put("PremFreqCode", rules.getJSONObject("modeCodes").getString(mode)).put("Values", values));
            }
        }
        return new JSONObject().put("PremiumInfo", new JSONArray().put(entries)).toString();
    }

    /** Yearly premium of the chosen riders: rider SA/1000 x the rider's rate. */
    public static double riderPremium(JSONObject l, JSONArray chosen) throws Exception {
        double total = 0;
        if (chosen == null) return 0;
        for (int i = 0; i < chosen.length(); i++) {
            JSONObject c = chosen.getJSONObject(i);
            JSONArray riders = l.getJSONArray("Riders");
            for (int j = 0; j < riders.length(); j++)
                if (riders.getJSONObject(j).getInt("RiderId") == c.optInt("RiderId"))
                    total += c.optDouble("RiderSA", 0) / 1000.0 * riders.getJSONObject(j).getDouble("Rate");
        }
        return total;
    }

    /** The sum assured that a yearly premium buys: the rule solved for the cover, rounded down to 1000. */
    public static long sumAssured(JSONObject l, int age, int policyTerm, int premiumTerm, double premium) throws Exception {
        double perThousand = basePremium(l, age, policyTerm, premiumTerm, 1000);
        return (long) Math.floor(premium / perThousand) * 1000;
    }

    /** GET DoSACalc?PlanNo&Age&Premium&PolicyTerm&PremiumTerm&DOB&LifeCoverType */
    public static String saCalc(StubServer server, Map<String, String> query) throws Exception {
        JSONObject p = plan(server, query.getOrDefault("PlanNo", ""));
        JSONObject l = limitsOf(server, query.getOrDefault("PlanNo", ""));
        int age = Integer.parseInt(query.get("Age").trim()), pt = Integer.parseInt(query.get("PolicyTerm").trim());
        int ppt = Integer.parseInt(query.get("PremiumTerm").trim());
        double premium = Double.parseDouble(query.get("Premium").trim());
        JSONObject rules = server.data.getJSONObject("premiumRules");
        double gst = 1 + rules.getDouble("gstRate");
        JSONObject display = new JSONObject().put("Age", age).put("AnnualPremium", premium).put("PlanName", p.getString("PlanName"))
                .put("PolicyTerm", pt).put("PremiumTerm", ppt).put("SumAssured", String.valueOf(sumAssured(l, age, pt, ppt, premium)));
        JSONArray modes = new JSONArray();
        for (String mode : new String[]{"Yearly", "HalfYearly", "Quarterly", "Monthly"}) {
            double m = round2(premium * rules.getJSONObject("modeFactors").getDouble(mode));
            modes.put(new JSONObject().put("PremiMode", mode).put("Premium", m).put("PremiumWithST", round2(m * gst)));
        }
        double single = round2(premium * ppt * rules.getDouble("singlePremiumFactor"));
        modes.put(new JSONObject().put("PremiMode", "Single").put("Premium", single).put("PremiumWithST", round2(single * gst)));
        JSONObject info = new JSONObject().put("DisplaySA", new JSONArray().put(display)).put("ModewisePremium", modes);
        return new JSONObject().put("SumAssuredInfo", new JSONArray().put(info)).toString();
    }

    // ------------------------------------------------------------ leads

    public static String nextLeadId(StubServer server) throws Exception {
        return "L" + (1001 + server.data.getJSONArray("leads").length());
    }

    /** POST PostPortLeadDetJson {"P":{Name,MobileNo,IntProduct,RefName,RefMobileNo,Remarks,UserId}} */
    public static String postLead(StubServer server, String body) throws Exception {
        JSONObject p = StubServer.unwrap(body, "P");
        String name = StubServer.field(p, "Name"), mobile = StubServer.field(p, "MobileNo");
        if (name.isEmpty() || !mobile.matches("\\d{10}"))
            return StubServer.result("PostPortLeadDetJson", "Lead not saved: name and a 10-digit mobile number are required");
        String refMobile = StubServer.field(p, "RefMobileNo");
        if (!StubServer.field(p, "RefName").isEmpty() && !refMobile.matches("\\d{10}"))
            return StubServer.result("PostPortLeadDetJson", "Lead not saved: the friend's mobile number must have 10 digits");
        String id = nextLeadId(server);
        server.data.getJSONArray("leads").put(new JSONObject(p.toString()).put("LeadID", id).put("Source", "PostPortLeadDetJson"));
        String text = StubServer.field(p, "RefName").isEmpty()
                ? "Thank you " + name + ", your request " + id + " is registered. We will contact you shortly"
                : "Thank you " + name + ", your referral of " + StubServer.field(p, "RefName") + " is registered as " + id;
        return StubServer.result("PostPortLeadDetJson", text);
    }

    /** POST LeadCreationJson {"LD":{the four tabs' values}}: stores the lead and answers its new id. */
    public static String createLead(StubServer server, String body) throws Exception {
        JSONObject ld = StubServer.unwrap(body, "LD");
        JSONObject r = new JSONObject();
        if (StubServer.field(ld, "ProposerName").isEmpty() || !StubServer.field(ld, "MobileNo").matches("\\d{10}")
                || plan(server, StubServer.field(ld, "PlanNo")) == null) {
            r.put("ErrorStatus", "E").put("LeadID", "").put("ErrorMessage", "Proposer name, mobile number and plan are required");
        } else {
            String id = nextLeadId(server);
            server.data.getJSONArray("leads").put(new JSONObject(ld.toString()).put("LeadID", id).put("Source", "LeadCreationJson"));
            r.put("ErrorStatus", "S").put("LeadID", id).put("ErrorMessage", "");
        }
        return new JSONObject().put("LeadCreationJsonResult", new JSONArray().put(r)).toString();
    }

    /** POST HelpMe {"CS":{CustName,MobileNo,EmailId,CustomerId}} */
    public static String helpMe(StubServer server, String body) throws Exception {
        JSONObject cs = StubServer.unwrap(body, "CS");
        String mobile = StubServer.field(cs, "MobileNo");
        if (StubServer.field(cs, "CustName").isEmpty() || !mobile.matches("\\d{10}"))
            return StubServer.result("HelpMe", "ERROR$Name and a 10-digit mobile number are required");
        server.data.getJSONArray("callbacks").put(new JSONObject(cs.toString()));
        return StubServer.result("HelpMe", "SUCCESS$Thank you " + StubServer.field(cs, "CustName")
                + ", we will call you back on " + mobile);
    }
}
