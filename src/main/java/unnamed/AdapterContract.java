/*
 * Declares adapter-style operations: an item count, row and drop-down view creation, and
 * registering and unregistering data-set observers.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface AdapterContract {
    int getCount();

    View getDropDownView(View view, ViewGroup viewGroup);

    View getView(int i, View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
