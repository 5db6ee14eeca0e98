// Stand-in for part of the RenreRen ("Air Pay") payment gateway's client (a billing service that can't be had; NOT the real code).
// The checkout request's headers (a plain map).
package unnamed;

import com.renreren.activity.RenrerenActivity;

import java.util.HashMap;

public class RequestHeaders extends HashMap<String, String> {
    public final RenrerenActivity activity;

    public RequestHeaders(RenrerenActivity activity) {
        this.activity = activity;
    }
}
