/*
 * String ArrayAdapter whose only constructor is protected and passes a null context and resource
 * 0.
 */
package unnamed;

import android.widget.ArrayAdapter;

public class StringArrayAdapter extends ArrayAdapter<String> {
    protected StringArrayAdapter() {
        super(null, 0);
    }
}
