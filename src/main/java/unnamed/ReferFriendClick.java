/*
 * Validates the refer-a-friend form. If it is valid, it posts the lead, or offers the save dialog
 * when there is no network; validation errors appear as a long toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentReferFriend;

public class ReferFriendClick implements View.OnClickListener {

    public final FragmentReferFriend friend;

    public ReferFriendClick(FragmentReferFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        String message = friend.validateInput();
        // Refreshes networkStatus before it is read below, even when validation failed.
        MyShriramActivity.checkNetworkStatus(friend.getActivity());

        if (message.equals("")) {
            if (MyShriramActivity.networkStatus.equals("No Network")) {
                friend.showSaveDialog();
            } else {
                FragmentReferFriend.callPostLead(friend);
            }

        } else {
            Toast.makeText(friend.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
