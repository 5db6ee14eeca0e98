package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

/**
 * A row of the contact dialog. Its only row, "EMAIL", opens a new e-mail to customer care.
 */
public class ContactOptionClickListener implements AdapterView.OnItemClickListener {
    public final FragmentProductList fragment;

    public ContactOptionClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getItemAtPosition(position).toString().equals("EMAIL")) {
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getResources().getString(R.string.care_email)));
            try {
                fragment.startActivity(mail);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), "No e-mail application found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
