/*
 * Group-collapse listener that holds the download-form fragment; its callback body is empty, so a
 * collapse runs no code here.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.valvivio.slic.Fragment.FragmentDownload_Form;

public class DownloadFormCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final FragmentDownload_Form form;

    public DownloadFormCollapseListener(FragmentDownload_Form fragmentDownload_form) {
        this.form=fragmentDownload_form;
    }

    @Override
    public void onGroupCollapse(int groupPos) {
    }
}
