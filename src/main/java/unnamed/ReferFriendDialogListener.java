/*
 * Dialog button handler that calls FragmentReferFriend.callSaveLocal on the stored fragment,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentReferFriend;

public class ReferFriendDialogListener implements DialogInterface.OnClickListener {
    public final FragmentReferFriend friend;

    public ReferFriendDialogListener(FragmentReferFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentReferFriend.callSaveLocal(friend);
    }
}
