/*
 * Acts on a choice in a photo-source dialog. "Take Photo" and "Choose from Library" forward button
 * 0 or 1 to the view's listener, and "Cancel" dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class PhotoSourceDialogListener implements DialogInterface.OnClickListener{
    public final FragmentKycDocumentView view;
    public final CharSequence[] options;
    public PhotoSourceDialogListener(FragmentKycDocumentView view, CharSequence[] options){
        this.view = view;
        this.options = options;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Labels are compared as exact text, so the options array must carry these strings; any
        // other label does nothing.
        if (options[i].equals("Take Photo")) {
            // PhotoRequester.screen is set to 2 before button 0 (take photo) or button 1 (library)
            // is triggered.
            PhotoRequester.screen = 2;
            view.listener.onButtonClick(0);
        } else if (options[i].equals("Choose from Library")) {
            PhotoRequester.screen = 2;
            view.listener.onButtonClick(1);
        } else if (options[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
