// Stand-in for the insurer's server (NOT the real one): the payment operations (customer search,
// premium dues, online payments and their receipts, renewal) and the information operations
// (branches, directions, forms, complaint types, complaints and feedback). Replies are computed
// from data.json and the request's inputs.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class PayInfoOps {
    public final StubServer server;

    public PayInfoOps(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        PayInfoOps o = new PayInfoOps(server);
        server.ops.put("customersearch", o::customerSearch);
        server.ops.put("premiuminfo", o::premiumInfo);
        server.ops.put("lipayment_payonline_rest", o::payOnline);
        server.ops.put("paymentreceive_li_rest", o::paymentReceive);
        server.ops.put("getpaymentreceipt", o::paymentReceipts);
        server.ops.put("renewalpaymentoption", o::renewalPaymentOption);
        server.ops.put("slicbranches", o::branches);
        server.ops.put("directions", o::directions);
        server.ops.put("getclaimandserviceforms", o::forms);
        server.ops.put("get_typeofaction_slic", o::typesOfAction);
        server.ops.put("get_typeofactionsubtype_slic", o::subTypesOfAction);
        server.ops.put("postcomplaintdetailsjson_complaint", o::postComplaint);
        server.ops.put("postfeedbackdetailsjson", o::postFeedback);
    }

    // ---------------------------------------------------------------- helpers

    public JSONObject policy(String policyNo) throws Exception {
        JSONArray list = server.data.getJSONArray("policies");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (policyNo != null && p.getString("PolicyNumber").equalsIgnoreCase(policyNo.trim())) return p;
        }
        return null;
    }

    public JSONObject payment(String pkId) throws Exception {
        JSONArray list = server.data.getJSONArray("payments");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("PkId").equals(pkId.trim())) return list.getJSONObject(i);
        }
        return null;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Installments that fell due from the commencement date up to today (the first one included). */
    public static int installmentsDue(JSONObject p) throws Exception {
        Calendar start = Calendar.getInstance();
        start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(p.getString("CommencementDate")));
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) months--;
        int due = months / PolicyOps.monthsPerInstalment(p.getString("Mode")) + 1;
        int total = Integer.parseInt(p.getString("PremiumTerm")) * 12 / PolicyOps.monthsPerInstalment(p.getString("Mode"));
        return Math.min(due, total);
    }

    /** Installments paid so far (premiumDues): what the dues and the premium calendar count from. */
    public static int paidInstallments(StubServer server, JSONObject p) throws Exception {
        JSONObject state = server.data.getJSONObject("premiumDues").optJSONObject(p.getString("PolicyNumber"));
        return state == null ? 0 : state.optInt("PaidInstallments");
    }

    /**
     * The policy's dues: unpaid installments (at least the next one, paid in advance), their
     * amount, a late fee of 2% per overdue installment after the first, less the deposit held.
     */
    public JSONObject dues(JSONObject p) throws Exception {
        JSONObject state = server.data.getJSONObject("premiumDues").optJSONObject(p.getString("PolicyNumber"));
        int paid = paidInstallments(server, p);
        double deposit = state == null ? 0 : Double.parseDouble(state.optString("OSDeposit", "0"));
        int count = Math.max(1, installmentsDue(p) - paid);
        double premium = Double.parseDouble(p.getString("Premium"));
        Calendar dueDate = Calendar.getInstance();
        dueDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(p.getString("CommencementDate")));
        dueDate.add(Calendar.MONTH, paid * PolicyOps.monthsPerInstalment(p.getString("Mode")));
        double dueAmount = premium * count;
        double interest = premium * (count - 1) * 0.02;
        double net = Math.max(0, dueAmount + interest - deposit);
        JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
        return new JSONObject().put("ErrorMessage", "").put("PolicyNo", p.getString("PolicyNumber"))
                .put("PlanName", p.getString("PlanName")).put("CustomerName", c == null ? "" : c.getString("Name"))
                .put("PremiumAmount", money(premium)).put("DueDate", new SimpleDateFormat("dd/MM/yyyy").format(dueDate.getTime()))
                .put("NoOfDues", String.valueOf(count)).put("DueAmount", money(dueAmount)).put("OSDeposit", money(deposit))
                .put("XCharge", money(0)).put("IntAmt", money(interest)).put("STAmt", money(0)).put("NetPayable", money(net));
    }

    // ---------------------------------------------------------------- payments

    /** POST crm CustomerSearch {"CustId","MobNo","PolicyNo","PropNo","TRNo"}: both reply wrappers. */
    public String customerSearch(Map<String, String> query, String body) throws Exception {
        JSONObject in = StubServer.unwrap(body, "CS");
        String custId = StubServer.field(in, "CustId"), mobile = StubServer.field(in, "MobNo"), policyNo = StubServer.field(in, "PolicyNo");
        JSONArray policies = server.data.getJSONArray("policies");
        JSONArray spacedCustomers = new JSONArray(), customers = new JSONArray(), spacedPolicies = new JSONArray(), plainPolicies = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < policies.length(); i++) {
            JSONObject p = policies.getJSONObject(i);
            JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
            boolean match = !policyNo.isEmpty() ? p.getString("PolicyNumber").equalsIgnoreCase(policyNo)
                    : !mobile.isEmpty() ? c != null && c.getString("MobileNo").equals(mobile)
                    : !custId.isEmpty() && p.getString("CustomerId").equalsIgnoreCase(custId);
            if (!match) continue;
            spacedPolicies.put(new JSONObject().put("Agent Name", p.getString("AgentName")).put("Plan Name", p.getString("PlanName"))
                    .put("Policy Number", p.getString("PolicyNumber")).put("Policy Status", p.getString("PolicyStatus"))
                    .put("Policy Term", p.getString("PolicyTerm")).put("Premium", p.getString("Premium")).put("Sum Assured", p.getString("SumAssured")));
            plainPolicies.put(new JSONObject().put("AgentName", p.getString("AgentName")).put("PlanName", p.getString("PlanName"))
                    .put("PolicyNumber", p.getString("PolicyNumber")).put("PolicyStatus", p.getString("PolicyStatus"))
                    .put("PolicyTerm", p.getString("PolicyTerm")).put("Premium", p.getString("Premium")).put("SumAssured", p.getString("SumAssured")));
            if (c == null || !seen.add(c.getString("CustomerId"))) continue;
            spacedCustomers.put(new JSONObject().put("Address1", c.getString("Address1")).put("Address2", c.getString("Address2"))
                    .put("Area", c.getString("Area")).put("Branch Name", c.getString("BranchName")).put("City", c.getString("City"))
                    .put("Customer Name", c.getString("Name")).put("Dob", c.getString("Dob")).put("Father Name/Husband Name", c.getString("FatherName"))
                    .put("Mobile Number", c.getString("MobileNo")).put("Mother Name", c.getString("MotherName")).put("Pin Code", c.getString("Pincode"))
                    .put("State", c.getString("State")));
            customers.put(new JSONObject().put("Address1", c.getString("Address1")).put("Address2", c.getString("Address2"))
                    .put("Area", c.getString("Area")).put("BranchName", c.getString("BranchName")).put("City", c.getString("City"))
                    .put("CustomerName", c.getString("Name")).put("Dob", c.getString("Dob")).put("FatherName", c.getString("FatherName"))
                    .put("MobileNumber", c.getString("MobileNo")).put("MotherName", c.getString("MotherName")).put("PinCode", c.getString("Pincode"))
                    .put("State", c.getString("State")));
        }
        return new JSONObject()
                .put("CustomerSearch", new JSONObject().put("CustomerInformation", spacedCustomers).put("PolicyInformation", spacedPolicies))
                .put("CustomerSearchResult", new JSONObject().put("RetValue", "null").put("CustomerInformation", customers).put("PolicyInformation", plainPolicies))
                .toString();
    }

    /** GET crm PremiumInfo?PolicyNo: the policy's dues and their breakup. */
    public String premiumInfo(Map<String, String> query, String body) throws Exception {
        JSONObject p = policy(query.getOrDefault("PolicyNo", ""));
        JSONArray rows = new JSONArray();
        if (p == null) rows.put(new JSONObject().put("ErrorMessage", "Invalid Policy No"));
        else rows.put(dues(p));
        return new JSONObject().put("PremiumInfo", rows).toString();
    }

    /** POST LIPayment_Payonline_Rest {"objpayarguments":{...}}: records a pending payment, answers its Pk_Id. */
    public String payOnline(Map<String, String> query, String body) throws Exception {
        JSONObject a = StubServer.unwrap(body, "objpayarguments");
        JSONObject p = policy(StubServer.field(a, "PolicyNo"));
        if (p == null) return StubServer.result("LIPayment_Payonline_Rest", "ERROR$Invalid Policy No");
        String amount = StubServer.field(a, "PolicyAmount");
        try {
            if (Double.parseDouble(amount) <= 0) return StubServer.result("LIPayment_Payonline_Rest", "ERROR$Nothing to pay");
        } catch (NumberFormatException e) {
            return StubServer.result("LIPayment_Payonline_Rest", "ERROR$Invalid amount");
        }
        JSONArray payments = server.data.getJSONArray("payments");
        int max = 5000;
        for (int i = 0; i < payments.length(); i++) max = Math.max(max, Integer.parseInt(payments.getJSONObject(i).getString("PkId")));
        String pkId = String.valueOf(max + 1);
        JSONObject record = new JSONObject().put("PkId", pkId);
        for (String k : new String[]{"PolicyNo", "UniqueReferenceNo", "PolicyAmount", "EmailID", "createdBy", "MobileNo",
                "PolicyHolderName", "AltEmailId", "AltMobileNo", "PaymentGateway"}) record.put(k, StubServer.field(a, k));
        record.put("PolicyNo", p.getString("PolicyNumber"));
        record.put("createdDate", StubServer.today("dd/MM/yyyy HH:mm:ss"));
        record.put("Status", "Pending").put("Dues", Integer.parseInt(dues(p).getString("NoOfDues")));
        payments.put(record);
        return StubServer.result("LIPayment_Payonline_Rest", pkId);
    }

    /**
     * POST PaymentReceive_LI_Rest {"PRD":{"Pk_Id","GetMsg":"SLIC|ref|gatewayRef|NA|amount|...|date|status|..."}}:
     * the gateway's answer. Status 0300 (Tech Process) or 200 (Air Pay) marks the payment paid and
     * its dues settled; anything else (or "FAILED") marks it failed.
     */
    public String paymentReceive(Map<String, String> query, String body) throws Exception {
        JSONObject prd = StubServer.unwrap(body, "PRD");
        JSONObject record = payment(StubServer.field(prd, "Pk_Id"));
        if (record == null) return StubServer.result("PaymentReceive_LI_Rest", "ERROR$Unknown payment");
        if (!record.getString("Status").equals("Pending")) return StubServer.result("PaymentReceive_LI_Rest", "ERROR$Payment already " + record.getString("Status"));
        String[] msg = StubServer.field(prd, "GetMsg").split("\\|", -1);
        String status = msg.length > 14 ? msg[14].trim() : "";
        boolean paid = status.equals("0300") || status.contains("200");
        record.put("Status", paid ? "Success" : "Failed");
        if (msg.length > 2) record.put("GatewayReference", msg[2]);
        if (paid) {
            JSONObject dues = server.data.getJSONObject("premiumDues");
            JSONObject state = dues.optJSONObject(record.getString("PolicyNo"));
            if (state == null) dues.put(record.getString("PolicyNo"), state = new JSONObject().put("PaidInstallments", 0).put("OSDeposit", "0"));
            state.put("PaidInstallments", state.optInt("PaidInstallments") + record.getInt("Dues")).put("OSDeposit", "0");
        }
        return StubServer.result("PaymentReceive_LI_Rest", paid ? "Success" : "Failed");
    }

    /** GET Getpaymentreceipt?CustomerId: the customer's payments, newest first. */
    public String paymentReceipts(Map<String, String> query, String body) throws Exception {
        String custId = query.getOrDefault("CustomerId", query.getOrDefault("path1", "")).trim();
        JSONArray payments = server.data.getJSONArray("payments");
        JSONArray rows = new JSONArray();
        for (int i = payments.length() - 1; i >= 0; i--) {
            JSONObject r = payments.getJSONObject(i);
            JSONObject p = policy(r.getString("PolicyNo"));
            boolean mine = r.getString("createdBy").equalsIgnoreCase(custId) || (p != null && p.getString("CustomerId").equalsIgnoreCase(custId));
            if (custId.isEmpty() || !mine) continue;
            rows.put(new JSONObject().put("PolicyAmount", r.getString("PolicyAmount")).put("crtdDt", r.getString("createdDate"))
                    .put("UniqueReferenceNo", r.getString("UniqueReferenceNo")).put("Paymentstatus", r.getString("Status"))
                    .put("PolicyHolderName", r.getString("PolicyHolderName")).put("MobileNo", r.getString("MobileNo"))
                    .put("EmailId", r.getString("EmailID")).put("PolicyNo", r.getString("PolicyNo")));
        }
        if (rows.length() == 0) {
            rows.put(new JSONObject().put("PolicyAmount", "").put("crtdDt", "").put("UniqueReferenceNo", "").put("Paymentstatus", "No Records Found")
                    .put("PolicyHolderName", "").put("MobileNo", "").put("EmailId", "").put("PolicyNo", ""));
        }
        return StubServer.result("Getpaymentreceipt", rows);
    }

    /** GET b2c RenewalPaymentOption: the renewal payment page's URL. */
    public String renewalPaymentOption(Map<String, String> query, String body) throws Exception {
        String page = server.data.optString("renewalPaymentPage");
        return new JSONObject().put("RenewalPaymentOption", new JSONObject()
                .put("ErrorMessage", page.isEmpty() ? "Renewal payment is not available now" : "")
                .put("RenewalPaymentOptionURL", page.isEmpty() ? "" : server.url(page))).toString();
    }

    // ---------------------------------------------------------------- information

    /** GET policy SLICBranches: every branch with its coordinates. */
    public String branches(Map<String, String> query, String body) throws Exception {
        return new JSONObject().put("SLICBranches", server.data.getJSONArray("branches")).toString();
    }

    /**
     * GET maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG: one route whose road
     * distance is the great-circle distance times 1.3, at 30 km/h, drawn as a straight line.
     */
    public String directions(Map<String, String> query, String body) throws Exception {
        String[] from = query.getOrDefault("origin", "").split(","), to = query.getOrDefault("destination", "").split(",");
        // Unlike the Google Directions API, which also takes place names, addresses or place IDs
        // as origin and destination, this stub accepts only a "lat,lng" pair. Any value that does
        // not split into exactly two parts gets INVALID_REQUEST, and two parts that are not
        // numbers make Double.parseDouble throw instead of giving a status.
        if (from.length != 2 || to.length != 2) return new JSONObject().put("routes", new JSONArray()).put("status", "INVALID_REQUEST").toString();
        double lat1 = Double.parseDouble(from[0].trim()), lng1 = Double.parseDouble(from[1].trim());
        double lat2 = Double.parseDouble(to[0].trim()), lng2 = Double.parseDouble(to[1].trim());
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 1.3;
        int minutes = (int) Math.round(km / 30.0 * 60);
        // Google's legs also carry start and end locations and addresses, and each of its steps
        // has its own distance, duration and instructions. This leg instead has a single step
        // holding only a polyline of the two end points, so any turn-by-turn drawing shows one
        // straight segment.
        JSONObject leg = new JSONObject()
                .put("distance", new JSONObject().put("text", String.format(Locale.US, "%.1f km", km)).put("value", (int) (km * 1000)))
                .put("duration", new JSONObject().put("text", minutes + " mins").put("value", minutes * 60))
                .put("steps", new JSONArray().put(new JSONObject().put("polyline", new JSONObject()
                        .put("points", encodePolyline(new double[][]{{lat1, lng1}, {lat2, lng2}})))));
        // A Google route also carries fields such as summary, bounds and overview_polyline, and
        // may come with alternatives. This reply always has exactly one route with one leg, and
        // the status is always OK once the coordinates parse, with no ZERO_RESULTS or NOT_FOUND
        // for unreachable points.
        return new JSONObject().put("routes", new JSONArray().put(new JSONObject().put("legs", new JSONArray().put(leg))))
                .put("status", "OK").toString();
    }

    /** Google's encoded polyline format. */
    public static String encodePolyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    public static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** GET GetClaimandserviceForms: the claim and servicing forms with their URLs. */
    public String forms(Map<String, String> query, String body) throws Exception {
        JSONObject forms = server.data.getJSONObject("forms");
        JSONObject r = new JSONObject().put("ErrorMessage", "");
        String[][] groups = {{"claim", "ClaimFormsdata"}, {"service", "ServiceFormsdata"}};
        for (String[] g : groups) {
            JSONArray list = forms.getJSONArray(g[0]), rows = new JSONArray();
            for (int i = 0; i < list.length(); i++) {
                JSONObject f = list.getJSONObject(i);
                rows.put(new JSONObject().put("FormName", f.getString("FormName")).put("FormNameURL", server.url(f.getString("FormNameURL"))));
            }
            r.put(g[1], rows);
        }
        return StubServer.result("GetClaimandserviceForms", r);
    }

    public JSONArray complaintTypes(String category) throws Exception {
        JSONArray types = server.data.getJSONObject("complaintTypes").optJSONArray(category);
        return types == null ? new JSONArray() : types;
    }

    public JSONObject complaintType(String name) throws Exception {
        JSONArray types = complaintTypes("Complaint");
        for (int i = 0; i < types.length(); i++)
            if (types.getJSONObject(i).getString("TypeOfAction").equalsIgnoreCase(name.trim())) return types.getJSONObject(i);
        return null;
    }

    /** GET Get_typeofaction_SLIC/{category}/{kind}: the complaint types of the category. */
    public String typesOfAction(Map<String, String> query, String body) throws Exception {
        JSONArray types = complaintTypes(query.getOrDefault("path1", "Complaint")), rows = new JSONArray();
        for (int i = 0; i < types.length(); i++)
            rows.put(new JSONObject().put("TypeOfAction", types.getJSONObject(i).getString("TypeOfAction")));
        return StubServer.result("Get_typeofaction_SLIC", rows);
    }

    /** POST Get_typeofactionSubtype_SLIC {"cs":{"subissue"}}: the sub-types of that type. */
    public String subTypesOfAction(Map<String, String> query, String body) throws Exception {
        JSONObject type = complaintType(StubServer.field(StubServer.unwrap(body, "cs"), "subissue"));
        JSONArray rows = new JSONArray();
        if (type != null) {
            JSONArray subs = type.getJSONArray("SubTypes");
            for (int i = 0; i < subs.length(); i++) rows.put(new JSONObject().put("TypeOfAction", subs.getString(i)));
        }
        return StubServer.result("Get_typeofactionSubtype_SLIC", rows);
    }

    /** POST PostComplaintDetailsJson_Complaint {"CDC":{...}}: checks and stores the complaint. */
    public String postComplaint(Map<String, String> query, String body) throws Exception {
        JSONObject cdc = StubServer.unwrap(body, "CDC");
        String op = "PostComplaintDetailsJson_Complaint";
        JSONObject type = complaintType(StubServer.field(cdc, "Enquiry"));
        if (type == null) return StubServer.result(op, "Complaint not registered: unknown complaint type");
        boolean subOk = false;
        JSONArray subs = type.getJSONArray("SubTypes");
        for (int i = 0; i < subs.length(); i++) subOk |= subs.getString(i).equalsIgnoreCase(StubServer.field(cdc, "SubEnquiry"));
        if (!subOk) return StubServer.result(op, "Complaint not registered: unknown sub type");
        if (policy(StubServer.field(cdc, "Identity")) == null) return StubServer.result(op, "Complaint not registered: invalid policy number");
        if (StubServer.field(cdc, "Remarks").isEmpty()) return StubServer.result(op, "Complaint not registered: details are required");
        JSONArray complaints = server.data.getJSONArray("complaints");
        String ref = "CMP" + (1001 + complaints.length());
        JSONObject record = new JSONObject().put("Reference", ref);
        for (String k : new String[]{"Enquiry", "SubEnquiry", "EmailID", "LandLineNo", "MobileNo", "Identity", "Remarks", "CustomerName", "CustomerId"})
            record.put(k, StubServer.field(cdc, k));
        record.put("Status", "Registered").put("CreatedDate", StubServer.today("dd/MM/yyyy HH:mm:ss"));
        complaints.put(record);
        return StubServer.result(op, "Complaint registered, reference " + ref);
    }

    /** POST PostFeedbackDetailsJson {"FD":{...}}: stores the compliment. */
    public String postFeedback(Map<String, String> query, String body) throws Exception {
        JSONObject fd = StubServer.unwrap(body, "FD");
        String op = "PostFeedbackDetailsJson";
        if (StubServer.field(fd, "Remarks").isEmpty()) return StubServer.result(op, "Feedback not saved: details are required");
        JSONArray feedback = server.data.getJSONArray("feedback");
        String ref = "FB" + (1001 + feedback.length());
        JSONObject record = new JSONObject().put("Reference", ref);
        for (String k : new String[]{"EmailID", "MobileNo", "LandLineNo", "Remarks", "CustomerName"}) record.put(k, StubServer.field(fd, k));
        record.put("CreatedDate", StubServer.today("dd/MM/yyyy HH:mm:ss"));
        feedback.put(record);
        return StubServer.result(op, "Thank you for your feedback, reference " + ref);
    }
}
