/*
 * Group-click handler for an expandable list; returning false from onGroupClick lets the list run
 * its own default expand or collapse for the tapped group.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.valvivio.slic.Fragment.FragmentDownload_Form;

public class DownloadGroupClickListener implements
        ExpandableListView.OnGroupClickListener {
    public final FragmentDownload_Form form;

    public DownloadGroupClickListener(FragmentDownload_Form form) {
        this.form = form;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view,
                                int i, long l) {
        return false;
    }
}
