/*
 * Group-expand listener that holds the download-form fragment; its callback body is empty, so an
 * expand runs no code here.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.valvivio.slic.Fragment.FragmentDownload_Form;

public class DownloadFormExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final FragmentDownload_Form form;

    public DownloadFormExpandListener(FragmentDownload_Form fragmentDownload_form) {
        this.form=fragmentDownload_form;
    }

    @Override
    public void onGroupExpand(int groupPos) {
    }
}
