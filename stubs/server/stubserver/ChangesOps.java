// Stand-in (NOT the real server): the operations of the change jobs — address change with its
// state / city / pincode look-ups, mobile number change with OTP, KYC documents, Aadhaar
// verification (the Aadhaar service is answered from the data's own small table) and the image
// uploads. Replies are computed from data.json and the inputs; requests and uploads are kept in
// the data under "changeRequests" and "uploads".
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;
import java.util.TreeSet;

public class ChangesOps {

    public static void register(StubServer server) {
        ChangesOps o = new ChangesOps(server);
        server.ops.put("getaddressdetails", o::getAddressDetails);
        server.ops.put("getstatejson", o::getStates);
        server.ops.put("getcitystatejson", o::getCities);
        server.ops.put("getcitypincodejson", o::getCityPincodes);
        server.ops.put("addresschange", o::addressChange);
        server.ops.put("mobileotp", o::mobileOtp);
        server.ops.put("mobilenochange", o::mobileNoChange);
        server.ops.put("getcustomerkycjson", o::customerKyc);
        server.ops.put("getkycdocuments", o::kycDocumentTypes);
        server.ops.put("postkycdetinsjson", o::saveKyc);
        server.ops.put("kycimageupload", o::kycImageUpload);
        server.ops.put("aadharverify", o::aadharVerify);
        server.ops.put("aadharverifyotp", o::aadharVerifyOtp);
        server.ops.put("updateaadhar", o::updateAadhar);
        server.ops.put("getaadhardetails", o::aadharDetails);
    }

    public final StubServer server;

    public ChangesOps(StubServer server) {
        this.server = server;
    }

    public JSONArray list(String key) throws Exception {
        if (!server.data.has(key)) server.data.put(key, new JSONArray());
        return server.data.getJSONArray(key);
    }

    /** A new change request (address or mobile) with the next incident id. */
    public JSONObject newRequest(String type, String customerId, String policyNo, String remarks, String status) throws Exception {
        JSONArray requests = list("changeRequests");
        JSONObject r = new JSONObject().put("IncidentId", server.nextIncidentId()).put("Type", type)
                .put("CustomerId", customerId).put("PolicyNo", policyNo).put("Remarks", remarks)
                .put("Status", status.isEmpty() ? "Further Evaluation" : status);
        requests.put(r);
        return r;
    }

    /** True when the policy belongs to the customer or is enrolled to the customer's account. */
    public boolean ownsPolicy(String customerId, String policyNo) throws Exception {
        JSONArray policies = server.data.getJSONArray("policies");
        for (int i = 0; i < policies.length(); i++) {
            JSONObject p = policies.getJSONObject(i);
            if (!p.getString("PolicyNumber").equalsIgnoreCase(policyNo.trim())) continue;
            if (p.getString("CustomerId").equals(customerId)) return true;
            JSONArray enrolled = p.optJSONArray("EnrolledTo");
            for (int j = 0; enrolled != null && j < enrolled.length(); j++) {
                if (enrolled.getString(j).equals(customerId)) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- address

    /** GET .../GetAddressDetails/{pincode}: the areas of a pincode. */
    public String getAddressDetails(Map<String, String> query, String body) throws Exception {
        String pin = query.getOrDefault("path1", "").trim();
        JSONArray rows = new JSONArray();
        JSONArray pincodes = server.data.getJSONArray("areaPincodes");
        for (int i = 0; i < pincodes.length(); i++) {
            JSONObject p = pincodes.getJSONObject(i);
            if (p.getString("Pincode").equals(pin)) {
                rows.put(new JSONObject().put("City", p.getString("City")).put("DistrictName", p.getString("Area"))
                        .put("StateName", p.getString("State")).put("Pincode", p.getString("Pincode")).put("ErrorMessage", ""));
            }
        }
        if (rows.length() == 0) {
            rows.put(new JSONObject().put("City", "").put("DistrictName", "").put("StateName", "").put("Pincode", "")
                    .put("ErrorMessage", "No record found for pincode " + pin));
        }
        return StubServer.result("GetAddressDetails", rows);
    }

    /** GET .../GetStateJson: the states of the pincode table. */
    public String getStates(Map<String, String> query, String body) throws Exception {
        TreeSet<String> states = new TreeSet<>();
        JSONArray pincodes = server.data.getJSONArray("areaPincodes");
        for (int i = 0; i < pincodes.length(); i++) states.add(pincodes.getJSONObject(i).getString("State"));
        JSONArray rows = new JSONArray();
        for (String state : states) rows.put(new JSONObject().put("State", state));
        return StubServer.result("GetStateJson", rows);
    }

    /** POST .../GetCityStateJson {"C":{"State"}}: the cities of a state. */
    public String getCities(Map<String, String> query, String body) throws Exception {
        String state = StubServer.field(StubServer.unwrap(body, "C"), "State");
        TreeSet<String> cities = new TreeSet<>();
        JSONArray pincodes = server.data.getJSONArray("areaPincodes");
        for (int i = 0; i < pincodes.length(); i++) {
            JSONObject p = pincodes.getJSONObject(i);
            if (p.getString("State").equalsIgnoreCase(state)) cities.add(p.getString("City"));
        }
        JSONArray rows = new JSONArray();
        for (String city : cities) rows.put(new JSONObject().put("City", city));
        return StubServer.result("GetCityStateJson", rows);
    }

    /** POST .../GetCityPinCodeJson {"C":{"State","City"}}: pincode, area, city and state codes. */
    public String getCityPincodes(Map<String, String> query, String body) throws Exception {
        JSONObject c = StubServer.unwrap(body, "C");
        String state = StubServer.field(c, "State"), city = StubServer.field(c, "City");
        JSONArray rows = new JSONArray();
        JSONArray pincodes = server.data.getJSONArray("areaPincodes");
        for (int i = 0; i < pincodes.length(); i++) {
            JSONObject p = pincodes.getJSONObject(i);
            if (p.getString("State").equalsIgnoreCase(state) && p.getString("City").equalsIgnoreCase(city)) {
                rows.put(new JSONObject().put("C1", p.getString("Pincode")).put("C2", p.getString("Area"))
                        .put("C3", p.getString("CityCode")).put("C4", p.getString("StateCode")));
            }
        }
        return StubServer.result("GetCityPinCodeJson", rows);
    }

    /**
     * POST .../AddressChange. {"CS":{...,CustomerId,Identity(policy),Remarks,IncidentId,Status,AddrImage}}
     * (the proof image carries the change) or the older {"P":{RequestId,CustCode,Address1}}.
     */
    public String addressChange(Map<String, String> query, String body) throws Exception {
        JSONObject o = new JSONObject(body.trim().isEmpty() ? "{}" : body);
        if (o.has("P")) {
            JSONObject p = o.getJSONObject("P");
            JSONObject c = server.customer("CustomerId", StubServer.field(p, "CustCode"));
            String address = StubServer.field(p, "Address1");
            if (c == null) return StubServer.result("AddressChange", "ERROR$Customer not found");
            if (address.isEmpty()) return StubServer.result("AddressChange", "ERROR$Please enter the new address");
            JSONObject r = newRequest("Address Change", c.getString("CustomerId"), "", "", "").put("Address1", address);
            return StubServer.result("AddressChange", "SUCCESS$Address change request " + r.getString("IncidentId") + " registered");
        }
        JSONObject cs = StubServer.unwrap(body, "CS");
        JSONObject c = server.customer("CustomerId", StubServer.field(cs, "CustomerId"));
        String policy = StubServer.field(cs, "Identity");
        if (c == null) return StubServer.result("AddressChange", "ERROR$Customer not found");
        if (!ownsPolicy(c.getString("CustomerId"), policy)) {
            return StubServer.result("AddressChange", "ERROR$Policy " + policy + " is not linked to your account");
        }
        if (StubServer.field(cs, "Remarks").isEmpty()) return StubServer.result("AddressChange", "ERROR$Please enter Remarks");
        String image = StubServer.field(cs, "AddrImage").replaceAll("\\s", "");
        if (image.isEmpty()) return StubServer.result("AddressChange", "ERROR$Please attach the address proof document");
        byte[] proof = Base64.getDecoder().decode(image);
        JSONObject r = newRequest("Address Change", c.getString("CustomerId"), policy.toUpperCase(),
                StubServer.field(cs, "Remarks"), StubServer.field(cs, "Status"));
        r.put("AddrImage", image).put("AddrImageBytes", proof.length);
        return StubServer.result("AddressChange", "SUCCESS$Address change request " + r.getString("IncidentId") + " registered");
    }

    // ---------------------------------------------------------------- mobile number

    /** GET .../MobileOTP?mobile=<registered mobile>&CustomerId: an OTP to that mobile. */
    public String mobileOtp(Map<String, String> query, String body) throws Exception {
        String mobile = query.getOrDefault("mobile", "").trim();
        JSONObject c = server.customer("CustomerId", query.getOrDefault("CustomerId", ""));
        if (c == null) return StubServer.result("MobileOTP", "ERROR$Customer not found");
        if (!c.getString("MobileNo").equals(mobile)) return StubServer.result("MobileOTP", "ERROR$Mobile number is not registered with this customer");
        server.newOtp("mobilechange:" + c.getString("CustomerId"), mobile);
        return StubServer.result("MobileOTP", "SUCCESS$OTP sent to " + mobile);
    }

    /**
     * POST .../MobileNoChange {"CS":{mnumber,otpnumber,NewMobileNo,CustomerId,Identity,Remarks,Type,
     * IncidentId,Status,MobileNoImage}}: "Login" changes the registered number at once; "Request"
     * records a request with the letter. The older {"P":[{CustCode,OldCustomerMobile,NewCustomerMobile,...}]}
     * records a request. Replies are plain text, as ResponseReceiver2 shows them, with "Successfully"
     * only on success.
     */
    public String mobileNoChange(Map<String, String> query, String body) throws Exception {
        JSONObject o = new JSONObject(body.trim().isEmpty() ? "{}" : body);
        if (o.optJSONArray("P") != null) {
            JSONObject p = o.getJSONArray("P").getJSONObject(0);
            JSONObject c = server.customer("CustomerId", StubServer.field(p, "CustCode"));
            if (c == null || !c.getString("MobileNo").equals(StubServer.field(p, "OldCustomerMobile"))) {
                return "Customer and old mobile number do not match";
            }
            String nw = StubServer.field(p, "NewCustomerMobile");
            if (!nw.matches("[6-9]\\d{9}")) return "Invalid new mobile number";
            JSONObject r = newRequest("Mobile No Change", c.getString("CustomerId"), "", "", "").put("NewMobileNo", nw);
            return "Mobile Number Change Request " + r.getString("IncidentId") + " Registered Successfully";
        }
        JSONObject cs = StubServer.unwrap(body, "CS");
        JSONObject c = server.customer("CustomerId", StubServer.field(cs, "CustomerId"));
        String old = StubServer.field(cs, "mnumber"), nw = StubServer.field(cs, "NewMobileNo");
        if (c == null || !c.getString("MobileNo").equals(old)) return "Customer and mobile number do not match";
        if (!nw.matches("[6-9]\\d{9}")) return "Invalid new mobile number";
        if (nw.equals(old)) return "New mobile number is the same as the registered one";
        JSONObject other = server.customer("MobileNo", nw);
        if (other != null) return "Mobile number " + nw + " is registered with another customer";
        String check = server.checkOtp("mobilechange:" + c.getString("CustomerId"), StubServer.field(cs, "otpnumber"));
        if (!check.isEmpty()) return check + ", Mobile Number Not Changed";
        if (StubServer.field(cs, "Type").equalsIgnoreCase("Request")) {
            String policy = StubServer.field(cs, "Identity");
            if (!ownsPolicy(c.getString("CustomerId"), policy)) return "Policy " + policy + " is not linked to your account";
            String letter = StubServer.field(cs, "MobileNoImage").replaceAll("\\s", "");
            if (letter.isEmpty()) return "Please attach the request letter";
            JSONObject r = newRequest("Mobile No Change", c.getString("CustomerId"), policy.toUpperCase(),
                    StubServer.field(cs, "Remarks"), StubServer.field(cs, "Status"))
                    .put("NewMobileNo", nw).put("MobileNoImage", letter).put("MobileNoImageBytes", Base64.getDecoder().decode(letter).length);
            return "Mobile Number Change Request " + r.getString("IncidentId") + " Registered Successfully";
        }
        c.put("MobileNo", nw);
        server.send(nw, "Your registered mobile number is now " + nw);
        return "Mobile Number Changed Successfully";
    }

    // ---------------------------------------------------------------- KYC

    public JSONObject kycRow(JSONObject d) throws Exception {
        return new JSONObject().put("DocType", d.getString("DocType")).put("DocName", d.getString("DocName"))
                .put("RefNo", d.getString("RefNo")).put("RefDate", d.getString("RefDate"))
                .put("DocValUpto", d.getString("DocValUpto")).put("Remarks", d.getString("Remarks")).put("pkid", d.getString("pkid"));
    }

    /** GET .../GetCustomerKycJson/{customerId}: the customer's KYC documents. */
    public String customerKyc(Map<String, String> query, String body) throws Exception {
        String customerId = query.getOrDefault("path1", "").trim();
        JSONArray rows = new JSONArray();
        JSONArray docs = list("kycDocuments");
        for (int i = 0; i < docs.length(); i++) {
            if (docs.getJSONObject(i).getString("CustomerId").equalsIgnoreCase(customerId)) rows.put(kycRow(docs.getJSONObject(i)));
        }
        return StubServer.result("GetCustomerKycJson", rows);
    }

    /** GET .../GetKYCDocuments: the proof types. */
    public String kycDocumentTypes(Map<String, String> query, String body) throws Exception {
        return new JSONObject().put("GetKYCDocuments", server.data.getJSONArray("kycDocumentTypes")).toString();
    }

    /**
     * POST .../PostKYCDetInsJson {"Ky":{LeadID,DocType,DocName,RefNo,RefDate,DocVal,DocValUpto,Remarks,pkid}}:
     * pkid "0" adds a document, another pkid updates that one. The same document name and number
     * already on file for the customer is "Document Already Collected".
     */
    public String saveKyc(Map<String, String> query, String body) throws Exception {
        JSONObject ky = StubServer.unwrap(body, "Ky");
        String customerId = StubServer.field(ky, "LeadID"), pkid = StubServer.field(ky, "pkid");
        String name = StubServer.field(ky, "DocName"), refNo = StubServer.field(ky, "RefNo");
        JSONArray result = new JSONArray();
        if (server.customer("CustomerId", customerId) == null) {
            return StubServer.result("PostKYCDetInsJson", result.put(new JSONObject().put("ErrorStatus", "Customer not found")));
        }
        if (name.isEmpty() || name.equals("null") || refNo.isEmpty()) {
            return StubServer.result("PostKYCDetInsJson", result.put(new JSONObject().put("ErrorStatus", "Document name and number are required")));
        }
        JSONArray docs = list("kycDocuments");
        JSONObject target = null;
        for (int i = 0; i < docs.length(); i++) {
            JSONObject d = docs.getJSONObject(i);
            if (!d.getString("CustomerId").equalsIgnoreCase(customerId)) continue;
            if (d.getString("pkid").equals(pkid)) target = d;
            else if (d.getString("DocName").equalsIgnoreCase(name) && d.getString("RefNo").equalsIgnoreCase(refNo)) {
                return StubServer.result("PostKYCDetInsJson", result.put(new JSONObject().put("ErrorStatus", "Document Already Collected")));
            }
        }
        if (!pkid.equals("0") && target == null) {
            return StubServer.result("PostKYCDetInsJson", result.put(new JSONObject().put("ErrorStatus", "Document not found")));
        }
        if (target == null) {
            int next = 1;
            for (int i = 0; i < docs.length(); i++) next = Math.max(next, Integer.parseInt(docs.getJSONObject(i).getString("pkid")) + 1);
            target = new JSONObject().put("pkid", String.valueOf(next)).put("CustomerId", customerId).put("Image", "N");
            docs.put(target);
        }
        target.put("DocType", StubServer.field(ky, "DocType")).put("DocName", name).put("RefNo", refNo)
                .put("RefDate", StubServer.field(ky, "RefDate")).put("DocValUpto", StubServer.field(ky, "DocValUpto"))
                .put("Remarks", StubServer.field(ky, "Remarks"));
        return StubServer.result("PostKYCDetInsJson", result.put(new JSONObject().put("ErrorStatus", "").put("pkid", target.getString("pkid"))));
    }

    // ---------------------------------------------------------------- image uploads

    /** One upload as received: the app's headers and the announced size of the image. */
    public JSONObject storeUpload(String op, Map<String, String> query, String body, String... headers) throws Exception {
        JSONObject u = new JSONObject().put("Op", op).put("Size", query.getOrDefault("h:Content-length", String.valueOf(body.length())));
        for (String h : headers) u.put(h, query.getOrDefault("h:" + h, ""));
        list("uploads").put(u);
        return u;
    }

    /** POST .../KYCImageUpload, raw image; headers Docname, Pk_id (customer), RefNo, Hdr_fk (pkid or "0"). */
    public String kycImageUpload(Map<String, String> query, String body) throws Exception {
        if (body.isEmpty()) return StubServer.result("KYCImageUpload", "ERROR$No image received");
        JSONObject u = storeUpload("KYCImageUpload", query, body, "Docname", "Pk_id", "RefNo", "Hdr_fk");
        JSONArray docs = list("kycDocuments");
        for (int i = 0; i < docs.length(); i++) {
            JSONObject d = docs.getJSONObject(i);
            boolean same = u.getString("Hdr_fk").equals("0")
                    ? d.getString("DocName").equalsIgnoreCase(u.getString("Docname")) && d.getString("RefNo").equalsIgnoreCase(u.getString("RefNo"))
                    : d.getString("pkid").equals(u.getString("Hdr_fk"));
            if (same && d.getString("CustomerId").equalsIgnoreCase(u.getString("Pk_id"))) {
                d.put("Image", "Y");
                return StubServer.result("KYCImageUpload", "SUCCESS$Image saved for document " + d.getString("pkid"));
            }
        }
        return StubServer.result("KYCImageUpload", "ERROR$No KYC document for this image");
    }

    // ---------------------------------------------------------------- Aadhaar (the stand-in's own table)

    public JSONObject aadhaar(String number) throws Exception {
        JSONArray table = server.data.getJSONArray("aadhaar");
        for (int i = 0; i < table.length(); i++) {
            if (table.getJSONObject(i).getString("AadhaarNo").equals(number.trim())) return table.getJSONObject(i);
        }
        return null;
    }

    /** The details array AadharResponseReceiver reads, with the photo; an ErrorMessage row when a is null. */
    public String aadhaarDetails(JSONObject a, String error) throws Exception {
        String[] keys = {"strname", "careof", "strdob", "strhouse", "strstreet", "strlm", "strpo", "strdis", "strpc", "strsubdist", "strstate"};
        JSONObject row = new JSONObject().put("ErrorMessage", a == null ? error : "");
        for (String k : keys) row.put(k, a == null ? "" : a.getString(k));
        row.put("xmlNodeList2", a == null ? "" : Base64.getEncoder().encodeToString(StubServer.placeholderPng()));
        return new JSONArray().put(row).toString();
    }

    /** GET .../AadharVerify/{aadhaar}: an OTP to the mobile linked with the Aadhaar number. */
    public String aadharVerify(Map<String, String> query, String body) throws Exception {
        String number = query.getOrDefault("path1", "").trim();
        if (!number.matches("\\d{12}")) return StubServer.result("AadharVerify", "ERROR$Aadhaar number must be 12 digits");
        JSONObject a = aadhaar(number);
        if (a == null) return StubServer.result("AadharVerify", "ERROR$Aadhaar number not found");
        server.newOtp("aadhaar:" + number, a.getString("MobileNo"));
        return StubServer.result("AadharVerify", "SUCCESS$OTP sent to the mobile linked with the Aadhaar number");
    }

    /** GET .../AadharVerifyOTP/{aadhaar}/{otp}/{customerId}: the details once the OTP matches. */
    public String aadharVerifyOtp(Map<String, String> query, String body) throws Exception {
        String number = query.getOrDefault("path1", "").trim();
        JSONObject a = aadhaar(number);
        if (a == null) return aadhaarDetails(null, "Aadhaar number not found");
        String check = server.checkOtp("aadhaar:" + number, query.getOrDefault("path2", ""));
        if (!check.isEmpty()) return aadhaarDetails(null, check);
        list("aadhaarVerified").put(new JSONObject().put("CustomerId", query.getOrDefault("path3", "").trim()).put("AadhaarNo", number));
        return aadhaarDetails(a, "");
    }

    /** GET .../UpdateAadhar/{customerId}: saves the Aadhaar number the customer verified last. */
    public String updateAadhar(Map<String, String> query, String body) throws Exception {
        JSONObject c = server.customer("CustomerId", query.getOrDefault("path1", ""));
        if (c == null) return StubServer.result("UpdateAadhar", "ERROR$Customer not found");
        String number = "";
        JSONArray verified = list("aadhaarVerified");
        for (int i = 0; i < verified.length(); i++) {
            if (verified.getJSONObject(i).getString("CustomerId").equals(c.getString("CustomerId"))) number = verified.getJSONObject(i).getString("AadhaarNo");
        }
        if (number.isEmpty()) return StubServer.result("UpdateAadhar", "ERROR$Please verify your Aadhaar number first");
        c.put("AadhaarNo", number);
        return StubServer.result("UpdateAadhar", "SUCCESS$Aadhaar details saved");
    }

    /** GET .../GetAadharDetails/{customerId}: the saved Aadhaar details of the customer. */
    public String aadharDetails(Map<String, String> query, String body) throws Exception {
        JSONObject c = server.customer("CustomerId", query.getOrDefault("path1", ""));
        JSONObject a = c == null ? null : aadhaar(c.optString("AadhaarNo"));
        return aadhaarDetails(a, "No Aadhaar details saved, please verify your Aadhaar number");
    }
}
