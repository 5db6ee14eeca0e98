/*
 * Dialog button handler that dismisses the dialog that raised the click, whichever button index is
 * passed as which.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentReferFriend;

public class ReferFriendClickListener implements DialogInterface.OnClickListener {
    public final FragmentReferFriend fragment;

    public ReferFriendClickListener(FragmentReferFriend fragmentReferFriend) {
        fragment = fragmentReferFriend;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
