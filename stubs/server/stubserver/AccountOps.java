// Part of the stand-in server (NOT the insurer's): the profile photo operations of the account
// jobs. CustomerImageIns stores (in the customer's data, base64) the raw image bytes the app posts for the customer named in its
// headers; GetCustomerImageJson/<mobile>/<customerId> serves them back as image bytes (Picasso
// loads them), and sign-in then reports CustImg "Y".
package stubserver;

import org.json.JSONObject;

import java.util.Base64;

public class AccountOps {
    public static void register(StubServer server) {
        // POST .../B2CMobServices.svc/CustomerImageIns, body = JPEG bytes, headers MobileNumber, CustomerId
        server.binOps.put("customerimageins", (query, body) -> {
            JSONObject c = server.customer("CustomerId", query.getOrDefault("h:CustomerId", ""));
            String mobile = query.getOrDefault("h:MobileNumber", "").trim();
            if (c == null || !c.getString("MobileNo").equals(mobile))
                return StubServer.result("CustomerImageIns", "ERROR$Customer Id and Mobile mismatch").getBytes("UTF-8");
            if (body.length == 0)
                return StubServer.result("CustomerImageIns", "ERROR$No image received").getBytes("UTF-8");
            c.put("Photo", Base64.getEncoder().encodeToString(body));
            c.put("CustImg", "Y");
            return StubServer.result("CustomerImageIns", "SUCCESS$Image uploaded").getBytes("UTF-8");
        });
        // GET .../B2CMobServices.svc/GetCustomerImageJson/<mobile>/<customerId>: the stored photo
        server.binOps.put("getcustomerimagejson", (query, body) -> {
            JSONObject c = server.customer("CustomerId", query.getOrDefault("path2", ""));
            if (c == null || !c.getString("MobileNo").equals(query.getOrDefault("path1", "").trim()) || c.optString("Photo").isEmpty())
                return StubServer.placeholderPng();
            return Base64.getDecoder().decode(c.getString("Photo"));
        });
    }
}
