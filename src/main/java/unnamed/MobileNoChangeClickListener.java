/*
 * Validates the new mobile number through the fragment on click. An empty message means it is
 * valid and starts submitMobileChange; any other text is shown as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentMobileNoChange;

public class MobileNoChangeClickListener implements View.OnClickListener{
    public final FragmentMobileNoChange fragment;

    public MobileNoChangeClickListener(FragmentMobileNoChange fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        String message = fragment.validateNewMobile();
        if (message.equals("")) {
            fragment.submitMobileChange();
        } else
            Toast.makeText(fragment.getActivity(),message,Toast.LENGTH_SHORT).show();
    }
}
