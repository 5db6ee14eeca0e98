// Stand-in for the insurer's server (NOT the real one): the product operations (product plans and
// details, feature and eligibility pages, hot deals and leads, notifications with read flags, the
// share link, the product catalogue), computed from data.json and the state kept here.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Map;

public class ProductsOps {
    public final StubServer server;

    public ProductsOps(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        ProductsOps o = new ProductsOps(server);
        server.ops.put("individualplansdetails", o::individualPlansDetails);
        server.ops.put("productsinfo", o::productsInfo);
        server.ops.put("planpage", o::planPage);
        server.ops.put("gethotdealsdetjson", o::hotDeals);
        server.ops.put("getnotificationdetails", o::notifications);
        server.ops.put("getnotificationcount", o::notificationCount);
        server.ops.put("updatenotificationdetails", o::updateNotification);
        server.ops.put("getshareurl", o::shareUrl);
        server.ops.put("getproducts", o::products);
    }

    public JSONArray list(String key) throws Exception {
        if (!server.data.has(key)) server.data.put(key, new JSONArray());
        return server.data.getJSONArray(key);
    }

    public JSONObject plan(String id) throws Exception {
        JSONArray plans = list("plans");
        for (int i = 0; i < plans.length(); i++)
            if (plans.getJSONObject(i).getString("PlanId").equals(id.trim())) return plans.getJSONObject(i);
        return null;
    }

    /** A dd/MM/yyyy date before today. */
    public static boolean past(String ddMMyyyy) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy).before(new SimpleDateFormat("dd/MM/yyyy").parse(StubServer.today("dd/MM/yyyy")));
    }

    /** GET NewBusiness.svc/IndividualPlansDetails?ProductID=2: the plans of one product. */
    public String individualPlansDetails(Map<String, String> query, String body) throws Exception {
        String product = query.getOrDefault("ProductID", "").trim();
        JSONArray out = new JSONArray();
        JSONArray plans = list("plans");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject p = plans.getJSONObject(i);
            if (p.optString("ProductID").equals(product)) {
                out.put(new JSONObject().put("InsuranceName", p.getString("PlanName")).put("PlanID", p.getString("PlanId"))
                        .put("PlanImage", server.url("/images/plan" + p.getString("PlanId") + ".png")));
            }
        }
        return new JSONObject().put("IndividualPlansDetails", out).toString();
    }

    /** GET .../ProductsInfo?InsPlanID=101: image, feature and eligibility pages of a plan. */
    public String productsInfo(Map<String, String> query, String body) throws Exception {
        String id = query.getOrDefault("InsPlanID", "").trim();
        JSONObject p = plan(id);
        if (p == null) return StubServer.error("ProductsInfo", "Plan " + id + " not found");
        String page = "/HostMyRESTLive/NewBusiness.svc/PlanPage/" + id + "/";
        return new JSONObject().put("ProductsInfo", new JSONObject()
                .put("ProdImg", server.url("/images/plan" + id + ".png"))
                .put("ProdFeature", server.url(page + "Features"))
                .put("ProdEligibility", server.url(page + "Eligibility"))
                .put("PlanName", p.getString("PlanName"))).toString();
    }

    /** GET NewBusiness.svc/PlanPage/{planId}/{Features|Eligibility}: a plain page from the plan's data. */
    public String planPage(Map<String, String> query, String body) throws Exception {
        JSONObject p = plan(query.getOrDefault("path1", ""));
        String kind = query.getOrDefault("path2", "Features");
        if (p == null) return "<html><body><h1>Plan not found</h1></body></html>";
        StringBuilder html = new StringBuilder("<html><body><h1>" + p.getString("PlanName") + ": " + kind + "</h1><ul>");
        if (kind.equalsIgnoreCase("Eligibility")) {
            JSONObject limits = server.data.has("planLimits") ? server.data.getJSONObject("planLimits").optJSONObject(p.getString("PlanId")) : null;
            if (limits != null) {
                html.append("<li>Entry age ").append(limits.optInt("LAMinAge")).append(" to ").append(limits.optInt("LAMaxAge")).append(" years</li>");
                html.append("<li>Minimum sum assured ").append(limits.optLong("MinSA")).append("</li>");
            } else {
                html.append("<li>Ask your branch for the entry ages of this plan</li>");
            }
        } else {
            html.append("<li>IRDA UIN ").append(p.getString("PlanIRDANo")).append("</li>");
            html.append("<li>Life cover: ").append(p.getString("LifeCoverStatus")).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** GET .../GetHotDealsDetJson/{userId}: the deals valid today for this user (or for everyone). */
    public String hotDeals(Map<String, String> query, String body) throws Exception {
        String user = query.getOrDefault("path1", "").trim();
        String now = StubServer.today("yyyy-MM-dd");
        JSONArray out = new JSONArray();
        JSONArray deals = list("hotDeals");
        for (int i = 0; i < deals.length(); i++) {
            JSONObject d = deals.getJSONObject(i);
            JSONArray who = d.getJSONArray("Customers");
            boolean forUser = who.length() == 0;
            for (int j = 0; j < who.length(); j++) if (who.getString(j).equalsIgnoreCase(user)) forUser = true;
            if (forUser && d.getString("ValidTill").compareTo(now) >= 0)
                out.put(new JSONObject().put("ErrorMessage", "").put("Remarks", d.getString("Remarks")));
        }
        if (out.length() == 0) out.put(new JSONObject().put("ErrorMessage", "No hot deals now").put("Remarks", ""));
        return StubServer.result("GetHotDealsDetJson", out);
    }

    /** The user's unexpired unread notifications. */
    public int unread(String user) throws Exception {
        int count = 0;
        JSONArray all = list("notifications");
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.getString("UserId").equalsIgnoreCase(user) && !n.getString("Read").equals("Y") && !past(n.getString("ExpiryDate"))) count++;
        }
        return count;
    }

    /** GET CRMService.svc/GetNotificationDetails?userId=C1001: the user's notifications, newest first.
     * Showing them reads the plain ones; a deal stays unread (and selectable) until it is applied for. */
    public String notifications(Map<String, String> query, String body) throws Exception {
        String user = query.getOrDefault("userId", "").trim();
        JSONArray out = new JSONArray();
        JSONArray all = list("notifications");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject n = all.getJSONObject(i);
            if (!n.getString("UserId").equalsIgnoreCase(user)) continue;
            boolean expired = past(n.getString("ExpiryDate"));
            boolean deal = n.getString("Deal").equals("Y") && !expired && !n.getString("Applied").equals("Y");
            boolean image = !n.getString("Image").isEmpty();
            out.put(new JSONObject().put("UserId", n.getString("UserId")).put("Title", n.getString("Title"))
                    .put("MessageContent", n.getString("MessageContent")).put("Description", n.getString("Description"))
                    .put("CreatedDate", n.getString("CreatedDate")).put("DueDate", n.getString("DueDate"))
                    .put("ExpiryDate", n.getString("ExpiryDate")).put("IsExpire", expired ? "Y" : "N")
                    .put("IsRedirect", deal ? "Y" : "N").put("RedirectURL", deal ? server.url("/deals/" + n.getString("Title").replace(' ', '_') + ".html") : "")
                    .put("IsImageAvailable", image ? "Y" : "N").put("ImagePath", image ? server.url(n.getString("Image")) : ""));
            if (!n.getString("Deal").equals("Y")) n.put("Read", "Y");
        }
        return StubServer.result("GetNotificationDetails", out);
    }

    /** GET CRMService.svc/GetNotificationCount?userId=C1001: the unread count (an int). */
    public String notificationCount(Map<String, String> query, String body) throws Exception {
        return StubServer.result("GetNotificationCount", unread(query.getOrDefault("userId", "").trim()));
    }

    /** POST CRMService.svc/UpdateNotificationDetails {"P":{userId, createdDate, title}}: the user applies
     * for the notified deal; it is marked applied and read. */
    public String updateNotification(Map<String, String> query, String body) throws Exception {
        JSONObject p = StubServer.unwrap(body, "P");
        String user = StubServer.field(p, "userId"), date = StubServer.field(p, "createdDate"), title = StubServer.field(p, "title");
        JSONArray all = list("notifications");
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.getString("UserId").equalsIgnoreCase(user) && n.getString("CreatedDate").equals(date) && n.getString("Title").equals(title)) {
                if (!n.getString("Deal").equals("Y") || past(n.getString("ExpiryDate")))
                    return StubServer.result("UpdateNotificationDetails", "ERROR$This offer is not open");
                if (n.getString("Applied").equals("Y"))
                    return StubServer.result("UpdateNotificationDetails", "ERROR$Already applied");
                n.put("Applied", "Y").put("Read", "Y");
                return StubServer.result("UpdateNotificationDetails", "Success");
            }
        }
        return StubServer.result("UpdateNotificationDetails", "ERROR$Notification not found");
    }

    /** GET B2CMobServices.svc/json/GetProducts: the product catalogue, each with its page and images. */
    public String products(Map<String, String> query, String body) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray products = list("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            out.put(new JSONObject().put("ProductID", p.getString("ID")).put("PdtName", p.getString("title"))
                    .put("PdtShrtDetail", p.getString("Description")).put("PdtDetailURL", server.url("/products/" + p.getString("ID") + ".html"))
                    .put("PdtListImageURL", server.url(p.getString("Image"))).put("PdtHdrImageURL", server.url(p.getString("Image"))));
        }
        return new JSONObject().put("JSONgetProductsResult", out).toString();
    }

    /** GET .../GetShareURL?userId=C1001: the download link, with the customer as referrer. */
    public String shareUrl(Map<String, String> query, String body) throws Exception {
        String link = server.url(server.data.getString("shareUrl"));
        String user = query.getOrDefault("userId", "").trim();
        if (server.customer("CustomerId", user) != null) link += "?ref=" + user;
        return StubServer.result("GetShareURL", link);
    }
}
