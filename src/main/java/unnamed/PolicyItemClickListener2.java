/*
 * On a tap in the policy list, takes the policy at the same position in the fragment's static
 * policyList, stores its number in detailsUrl and searches for it. That list must follow the
 * adapter's order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentMyPolicy;

public class PolicyItemClickListener2 implements AdapterView.OnItemClickListener{
    public final FragmentMyPolicy fragment;
    public PolicyItemClickListener2(FragmentMyPolicy fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        fragment.detailsUrl = FragmentMyPolicy.policyList.get(position).getPolicyNo();
        fragment.searchPolicy(fragment.detailsUrl);
    }
}
