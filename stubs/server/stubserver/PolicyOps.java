// Stand-in for the insurer's server (NOT the real one): the policy-servicing, claim and service-request
// operations, computed from
// data.json's policies, customers, receipts, premiumDues, claims, requestTypes and requests and from the inputs.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PolicyOps {
    public final StubServer server;
    /** Policies whose enrolment OTP was verified and not yet used, e.g. "P1001002". */
    public final Set<String> verified = new HashSet<>();

    public PolicyOps(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        PolicyOps p = new PolicyOps(server);
        server.ops.put("generateenrollotp", p::generateEnrollOtp);
        server.ops.put("verifyenrollotp", p::verifyEnrollOtp);
        server.ops.put("policy_entrollment", p::enroll);
        server.ops.put("entrollpolicydetails", p::enrolledPolicies);
        server.ops.put("policysearch", p::policySearch);
        server.ops.put("getpremiumcalendar", p::premiumCalendar);
        server.ops.put("policytransaction", p::policyTransaction);
        server.ops.put("getpolicyclaiminfo", p::claimInfo);
        server.ops.put("crmrequestdoclist", p::requestDocList);
        server.ops.put("insert_griev_b2crequest", p::insertRequest);
        server.ops.put("getmobilenochangerequestdetailsjson", p::requestDetails);
        server.ops.put("getdocumentimagejson", p::documentImage);
        server.ops.put("confirmationletter", p::confirmationLetter);
    }

    // ---------------------------------------------------------------- helpers

    public JSONObject policy(String number) throws Exception {
        JSONArray list = server.data.getJSONArray("policies");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (number != null && p.getString("PolicyNumber").equalsIgnoreCase(number.trim())) return p;
        }
        return null;
    }

    public static String reformat(String date, String from, String to) throws Exception {
        return new SimpleDateFormat(to).format(new SimpleDateFormat(from).parse(date));
    }

    public static boolean enrolled(JSONObject policy, String customerId) {
        JSONArray to = policy.optJSONArray("EnrolledTo");
        for (int i = 0; to != null && i < to.length(); i++) {
            if (to.optString(i).equalsIgnoreCase(customerId)) return true;
        }
        return false;
    }

    public static int monthsPerInstalment(String mode) {
        switch (mode.toLowerCase()) {
            case "monthly": return 1;
            case "quarterly": return 3;
            case "halfyearly": return 6;
            default: return 12;
        }
    }

    /** The 12 customer keys of PolicySearch / CustomerSearch, with spaces as the app reads them. */
    public JSONObject customerInfo(JSONObject c) throws Exception {
        return new JSONObject().put("Address1", c.optString("Address1")).put("Address2", c.optString("Address2"))
                .put("Area", c.optString("Area")).put("Branch Name", c.optString("BranchName")).put("City", c.optString("City"))
                .put("Customer Name", c.optString("Name")).put("Dob", reformat(c.optString("Dob"), "yyyy-MM-dd", "dd/MM/yyyy"))
                .put("Father Name/Husband Name", c.optString("FatherName")).put("Mobile Number", c.optString("MobileNo"))
                .put("Mother Name", c.optString("MotherName")).put("Pin Code", c.optString("Pincode")).put("State", c.optString("State"));
    }

    public JSONObject policyInfo(JSONObject p) throws Exception {
        return new JSONObject().put("Agent Name", p.optString("AgentName")).put("Plan Name", p.optString("PlanName"))
                .put("Policy Number", p.getString("PolicyNumber")).put("Policy Status", p.optString("PolicyStatus"))
                .put("Policy Term", p.optString("PolicyTerm")).put("Premium", p.optString("Premium"))
                .put("Sum Assured", p.optString("SumAssured"));
    }

    // ---------------------------------------------------------------- enrolment

    /** GET .../GenerateEnrollOTP/{policyNo}: an OTP to the policy holder's mobile. */
    public String generateEnrollOtp(Map<String, String> query, String body) throws Exception {
        JSONObject p = policy(query.getOrDefault("path1", ""));
        if (p == null) return StubServer.result("GenerateEnrollOTP", "Invalid Policy No");
        JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
        server.newOtp("enroll:" + p.getString("PolicyNumber"), c.getString("MobileNo"));
        return StubServer.result("GenerateEnrollOTP", "Success");
    }

    /** GET .../VerifyEnrollOTP/{policyNo}/{otp} */
    public String verifyEnrollOtp(Map<String, String> query, String body) throws Exception {
        String policyNo = query.getOrDefault("path1", "").toUpperCase();
        String check = server.checkOtp("enroll:" + policyNo, query.getOrDefault("path2", ""));
        if (!check.isEmpty()) return StubServer.result("VerifyEnrollOTP", check);
        verified.add(policyNo);
        return StubServer.result("VerifyEnrollOTP", "Success");
    }

    /** GET .../Policy_Entrollment?PolicyNo&UserId&dob=MM/dd/yyyy&RelnHolder&CommenceDte=MM/dd/yyyy */
    public String enroll(Map<String, String> query, String body) throws Exception {
        String policyNo = query.getOrDefault("PolicyNo", "").trim();
        if (policyNo.isEmpty()) return StubServer.result("Policy_Entrollment", "Policy No should not be empty");
        JSONObject p = policy(policyNo);
        if (p == null || !verified.contains(policyNo.toUpperCase())) return StubServer.result("Policy_Entrollment", "Invalid Policy No");
        String dob = query.getOrDefault("dob", "").trim();
        String assured = reformat(p.getString("LifeAssuredDob"), "yyyy-MM-dd", "MM/dd/yyyy");
        if (!dob.equals(assured)) return StubServer.result("Policy_Entrollment", "Invalid DOB");
        String premium = query.getOrDefault("Premium", "").trim();
        if (!premium.isEmpty() && !premium.equals(p.optString("Premium"))) return StubServer.result("Policy_Entrollment", "Invalid Premium Amount");
        String user = query.getOrDefault("UserId", "").trim();
        if (enrolled(p, user)) return StubServer.result("Policy_Entrollment", "Policy No already Exist");
        verified.remove(policyNo.toUpperCase());
        p.getJSONArray("EnrolledTo").put(user);
        p.put("EnrolledRelation", query.getOrDefault("RelnHolder", ""));
        return StubServer.result("Policy_Entrollment", "SUCCESS$Policy " + p.getString("PolicyNumber") + " enrolled");
    }

    /** POST .../EntrollPolicyDetails {"PS":{CustomerId,MobileNo,PolicyNo}}: the customer's enrolled policies. */
    public String enrolledPolicies(Map<String, String> query, String body) throws Exception {
        JSONObject ps = StubServer.unwrap(body, "PS");
        String customerId = StubServer.field(ps, "CustomerId");
        JSONArray out = new JSONArray();
        JSONArray list = server.data.getJSONArray("policies");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (!enrolled(p, customerId)) continue;
            JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
            out.put(new JSONObject().put("CustomerID", c.getString("CustomerId")).put("CustomerName", c.getString("Name"))
                    .put("Dob", reformat(c.optString("Dob"), "yyyy-MM-dd", "dd/MM/yyyy")).put("MobileNumber", c.getString("MobileNo"))
                    .put("Pk_Id", String.valueOf(i + 1)).put("PlanName", p.getString("PlanName"))
                    .put("PolicyNumber", p.getString("PolicyNumber")).put("PolicyStatus", p.getString("PolicyStatus"))
                    .put("PolicyTerm", p.getString("PolicyTerm")).put("Premium", p.getString("Premium"))
                    .put("SumAssured", p.getString("SumAssured")).put("Address1", c.optString("Address1"))
                    .put("LandMark1", c.optString("LandMark1")).put("Area", c.optString("Area")).put("City", c.optString("City"))
                    .put("State", c.optString("State")).put("Pincode", c.optString("Pincode")).put("Country", c.optString("Country")));
        }
        return new JSONObject().put("EntrollPolicyDetailsResult", out).toString();
    }

    // ---------------------------------------------------------------- searches

    /** GET .../PolicySearch?PolicyNo= : one customer and one policy (objects). */
    public String policySearch(Map<String, String> query, String body) throws Exception {
        JSONObject p = policy(query.getOrDefault("PolicyNo", ""));
        if (p == null) return StubServer.error("PolicySearch", "No Records Found");
        JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
        return new JSONObject().put("PolicySearch", new JSONObject().put("CustomerInformation", customerInfo(c))
                .put("PolicyInformation", policyInfo(p))).toString();
    }

    /** GET crm/GetPremiumCalendar?PolicyNo= : last paid and next due from the commencement date, mode and instalments paid. */
    public String premiumCalendar(Map<String, String> query, String body) throws Exception {
        JSONObject p = policy(query.getOrDefault("PolicyNo", ""));
        if (p == null) return StubServer.error("GetPremiumCalendar", "No Records Found");
        JSONObject c = server.customer("CustomerId", p.getString("CustomerId"));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd"), out = new SimpleDateFormat("dd/MM/yyyy");
        int step = monthsPerInstalment(p.getString("Mode"));
        Calendar due = Calendar.getInstance();
        due.setTime(iso.parse(p.getString("CommencementDate")));
        Calendar end = (Calendar) due.clone();
        end.add(Calendar.YEAR, Integer.parseInt(p.getString("PremiumTerm")));
        // the instalments paid, as the dues count them: the last one paid, then the next one due
        String lastPaid = "";
        for (int paid = PayInfoOps.paidInstallments(server, p); paid > 0 && due.before(end); paid--) {
            lastPaid = out.format(due.getTime());
            due.add(Calendar.MONTH, step);
        }
        int remaining = 0;
        for (Calendar k = (Calendar) due.clone(); k.before(end); k.add(Calendar.MONTH, step)) remaining++;
        boolean paidUp = !due.before(end);
        return new JSONObject().put("GetPremiumCalendar", new JSONObject().put("Policy Number", p.getString("PolicyNumber"))
                .put("Policy Holder Name", c.getString("Name")).put("Plan Name", p.getString("PlanName"))
                .put("Premium Mode", p.getString("Mode")).put("Premium Due Date", paidUp ? "" : out.format(due.getTime()))
                .put("Last Paid Premium", lastPaid).put("Future Premium", String.valueOf(remaining))
                .put("Premium Amount", p.getString("Premium"))).toString();
    }

    /** GET .../PolicyTransaction?PolicyNo= (header SessionID): the policy's receipts, newest first. */
    public String policyTransaction(Map<String, String> query, String body) throws Exception {
        JSONArray out = new JSONArray();
        String session = query.getOrDefault("h:Sessionid", query.getOrDefault("h:SessionID", ""));
        String customerId = server.sessions.get(session);
        JSONObject p = policy(query.getOrDefault("PolicyNo", ""));
        String error = customerId == null ? "Session expired, please sign in again"
                : p == null || !(enrolled(p, customerId) || p.getString("CustomerId").equals(customerId)) ? "No Records Found" : "";
        if (error.isEmpty()) {
            JSONArray list = server.data.getJSONArray("receipts");
            for (int i = 0; i < list.length(); i++) {
                JSONObject r = list.getJSONObject(i);
                if (!r.getString("PolicyNumber").equals(p.getString("PolicyNumber"))) continue;
                JSONObject row = new JSONObject(r.toString());
                row.remove("PolicyNumber");
                out.put(row.put("ErrorMessage", ""));
            }
            if (out.length() == 0) error = "No Records Found";
        }
        if (!error.isEmpty()) out.put(new JSONObject().put("ErrorMessage", error));
        return new JSONObject().put("PolicyTransactionResult", out).toString();
    }

    // ---------------------------------------------------------------- claims

    /** GET crm/GetPolicyClaimInfo?PolicyNo= */
    public String claimInfo(Map<String, String> query, String body) throws Exception {
        String policyNo = query.getOrDefault("PolicyNo", "").trim();
        JSONArray out = new JSONArray();
        JSONArray list = server.data.getJSONArray("claims");
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            if (!c.getString("PolicyNumber").equalsIgnoreCase(policyNo)) continue;
            JSONObject row = new JSONObject(c.toString());
            row.remove("PolicyNumber");
            out.put(row);
        }
        return new JSONObject().put("GetPolicyClaimInfo", out).toString();
    }

    // ---------------------------------------------------------------- service requests

    public JSONObject request(String incidentId) throws Exception {
        JSONArray list = server.data.getJSONArray("requests");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("IncidentId").equalsIgnoreCase(incidentId)) return list.getJSONObject(i);
        }
        return null;
    }

    /** POST .../CRMRequestDocList {"ip":{IncidentId}}: request types with their documents; Uploaded from the incident. */
    public String requestDocList(Map<String, String> query, String body) throws Exception {
        JSONObject ip = StubServer.unwrap(body, "ip");
        String incidentId = StubServer.field(ip, "IncidentId");
        JSONObject incident = incidentId.isEmpty() ? null : request(incidentId);
        if (!incidentId.isEmpty() && incident == null) {
            return new JSONObject().put("CRMRequestDocListResult", new JSONObject().put("ErrorMessage", "Invalid Incident Id")
                    .put("data", new JSONArray())).toString();
        }
        JSONArray out = new JSONArray();
        JSONArray types = server.data.getJSONArray("requestTypes");
        for (int i = 0; i < types.length(); i++) {
            JSONObject t = types.getJSONObject(i);
            JSONArray docs = new JSONArray();
            for (int k = 0; k < t.getJSONArray("Doc").length(); k++) {
                JSONObject d = new JSONObject(t.getJSONArray("Doc").getJSONObject(k).toString());
                boolean uploaded = false;
                JSONArray stored = incident == null ? new JSONArray() : incident.getJSONArray("Documents");
                for (int m = 0; m < stored.length(); m++) {
                    if (stored.getJSONObject(m).optString("DocFk").equals(d.getString("DocFk"))) uploaded = true;
                }
                docs.put(d.put("Uploaded", uploaded ? "Y" : "N"));
            }
            out.put(new JSONObject().put("Department", t.getString("Department")).put("RequestList", t.getString("RequestList")).put("Doc", docs));
        }
        return new JSONObject().put("CRMRequestDocListResult", new JSONObject().put("ErrorMessage", "").put("data", out)).toString();
    }

    /** POST .../Insert_Griev_B2CRequest {"Mdt":{...},"dch":[docs]}: a new incident, or an update of IncidentID. */
    public String insertRequest(Map<String, String> query, String body) throws Exception {
        JSONObject in = new JSONObject(body);
        JSONObject mdt = in.getJSONObject("Mdt");
        JSONArray docs = in.optJSONArray("dch") == null ? new JSONArray() : in.getJSONArray("dch");
        JSONObject r = new JSONObject().put("IncidentId", "").put("ErrMsg", "").put("ErrorStatus", "F");
        String policyNo = StubServer.field(mdt, "PolicyNo"), type = StubServer.field(mdt, "ReqMainIssue");
        if (policy(policyNo) == null) return new JSONObject().put("Insert_Griev_B2CRequestResult", r.put("ErrMsg", "Invalid Policy No")).toString();
        if (type.isEmpty()) return new JSONObject().put("Insert_Griev_B2CRequestResult", r.put("ErrMsg", "Request Type is Required")).toString();
        JSONObject req;
        String incidentId = StubServer.field(mdt, "IncidentID");
        if (!incidentId.isEmpty()) {
            req = request(incidentId);
            if (req == null) return new JSONObject().put("Insert_Griev_B2CRequestResult", r.put("ErrMsg", "Invalid Incident Id")).toString();
        } else {
            JSONArray list = server.data.getJSONArray("requests");
            incidentId = server.nextIncidentId();
            req = new JSONObject().put("IncidentId", incidentId).put("Documents", new JSONArray()).put("Approver", "Servicing Desk");
            list.put(req);
        }
        req.put("PolicyNo", policyNo).put("UserID", StubServer.field(mdt, "UserID")).put("ReqMainIssue", type)
                .put("Department", StubServer.field(mdt, "Department")).put("EnquiryDetails", StubServer.field(mdt, "EnquiryDetails"))
                .put("RequestStatus", StubServer.field(mdt, "Status")).put("Remarks", StubServer.field(mdt, "FinalReason"));
        for (int i = 0; i < docs.length(); i++) {
            JSONObject d = docs.getJSONObject(i);
            req.getJSONArray("Documents").put(new JSONObject().put("DocFk", d.optString("DocFk"))
                    .put("DocumentName", d.optString("DocumentName")).put("Document", d.optString("Document")));
        }
        String verb = StubServer.field(mdt, "RequestMode").equalsIgnoreCase("Modify") ? "updated" : "created";
        r.put("IncidentId", incidentId).put("ErrMsg", "Request " + incidentId + " " + verb).put("ErrorStatus", "S");
        return new JSONObject().put("Insert_Griev_B2CRequestResult", r).toString();
    }

    /** GET .../GetMobileNoChangeRequestDetailsJson/{userId}/{policyNo}: the user's requests on that policy. */
    public String requestDetails(Map<String, String> query, String body) throws Exception {
        String user = query.getOrDefault("path1", ""), policyNo = query.getOrDefault("path2", "");
        JSONArray out = new JSONArray();
        JSONArray list = server.data.getJSONArray("requests");
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.getJSONObject(i);
            if (!r.optString("UserID").equalsIgnoreCase(user)) continue;
            if (!policyNo.isEmpty() && !r.optString("PolicyNo").equalsIgnoreCase(policyNo)) continue;
            JSONObject c = server.customer("CustomerId", r.optString("UserID"));
            out.put(new JSONObject().put("ErrorMessage", "").put("ReqMainIssue", r.optString("ReqMainIssue"))
                    .put("RequestStatus", r.optString("RequestStatus")).put("IncidentId", r.getString("IncidentId"))
                    .put("PolicyNo", r.optString("PolicyNo")).put("Approver", r.optString("Approver"))
                    .put("Remarks", r.optString("Remarks")).put("CustomerName", c == null ? "" : c.getString("Name"))
                    .put("RequestType", r.optString("ReqMainIssue")));
        }
        if (out.length() == 0) out.put(new JSONObject().put("ErrorMessage", "No Request Found"));
        return new JSONObject().put("GetMobileNoChangeRequestDetailsJsonResult", out).toString();
    }

    /** GET .../GetDocumentImageJson/{incidentId}/{docFk}: the stored document (base64 JPEG) of the request. */
    public String documentImage(Map<String, String> query, String body) throws Exception {
        JSONObject r = request(query.getOrDefault("path1", ""));
        JSONArray docs = r == null ? new JSONArray() : r.getJSONArray("Documents");
        for (int i = 0; i < docs.length(); i++) {
            if (docs.getJSONObject(i).optString("DocFk").equals(query.getOrDefault("path2", ""))) {
                return StubServer.result("GetDocumentImageJson", docs.getJSONObject(i).optString("Document"));
            }
        }
        return StubServer.error("GetDocumentImageJsonResult", "No document");
    }

    /** POST b2c/ConfirmationLetter {PolicyNo,InteractionID,ServerDt}: the letter's URL (a page this server serves). */
    public String confirmationLetter(Map<String, String> query, String body) throws Exception {
        JSONObject in = new JSONObject(body);
        JSONObject r = request(StubServer.field(in, "InteractionID"));
        if (r == null || !r.optString("PolicyNo").equalsIgnoreCase(StubServer.field(in, "PolicyNo"))) {
            return new JSONObject().put("Val", "").put("ErrorMsg", "No letter found for this request").toString();
        }
        return new JSONObject().put("Val", server.url("/letters/" + r.getString("IncidentId") + ".html")).put("ErrorMsg", "").toString();
    }
}
