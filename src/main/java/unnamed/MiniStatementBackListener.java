/*
 * Click handler that triggers the back-press behaviour of the mini statement fragment's hosting
 * activity whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentMiniStatement;

public class MiniStatementBackListener implements View.OnClickListener {
    public final FragmentMiniStatement statement;

    public MiniStatementBackListener(FragmentMiniStatement statement) {
        this.statement = statement;
    }

    @Override
    public void onClick(View v) {
        this.statement.getActivity().onBackPressed();
    }
}
