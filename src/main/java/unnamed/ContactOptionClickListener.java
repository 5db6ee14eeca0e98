/*
 * Turns a tap on a contact dialog row into an intent. The row's label is read from the adapter and
 * reused as the chooser title, so the label shown in the list is what the user sees over the app
 * choices.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

/**
 * The contact dialog's rows. Its only row is "EMAIL", which opens a mail app on a new message.
 */
public class ContactOptionClickListener implements AdapterView.OnItemClickListener {
    public final FragmentProductList fragment;

    public ContactOptionClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String option = (String) parent.getItemAtPosition(position);
        if (option.equals("EMAIL")) {
            // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail; no
            // recipient is set, so the user fills it in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getResources().getString(R.string.app_name));
            fragment.startActivity(Intent.createChooser(intent, option));
        }
    }
}
