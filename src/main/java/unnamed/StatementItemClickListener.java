/*
 * Handles a tap in the mini statement's policy list. It closes the loan dialog, records the tapped
 * policy's number on the fragment, and then fetches transactions for that number. If the network
 * status is "No Network", it shows the no-internet alert instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentMiniStatement;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class StatementItemClickListener implements AdapterView.OnItemClickListener
{
    public final FragmentMiniStatement statement;
    /**
     * The tapped position indexes this list directly, so its order must match the rows shown.
     */
    public final ArrayList list;

    public StatementItemClickListener(FragmentMiniStatement fragment, ArrayList data)
    {
        this.statement = fragment;
        this.list = data;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        FragmentMiniStatement.getLoanDialog(this.statement).dismiss();
        // Every list element must be a CustomerPolicy. The policy number is stored first, and the
        // fetch then reads it back through getStateText.
        FragmentMiniStatement.setStateText(this.statement, ((CustomerPolicy) list.get(arg2)).getPolicyNo());
        // The check is an exact text match, so any other status value allows the fetch.
        if(!MyShriramActivity.networkStatus.equals("No Network"))
        {
            FragmentMiniStatement.fetchTransactionsFor(this.statement, FragmentMiniStatement.getStateText(this.statement));
        }
        else
        {
            MyShriramActivity.showAlert(this.statement.getActivity(), this.statement.getResources().getString(R.string.no_internet));
        }
    }
}
