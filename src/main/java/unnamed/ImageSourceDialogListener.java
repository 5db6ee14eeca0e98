package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final FragmentKycDocument document;

    public final CharSequence[] options;

    public ImageSourceDialogListener(FragmentKycDocument document, CharSequence[] options) {
        this.document = document;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Options are matched by their displayed text, so renaming a label in the options array
        // silently disables its branch.
        if (options[item].equals("Take Photo")) {
            PhotoRequester.screen = 0;
            // PhotoRequester.screen is reset to 0 before either source is requested. Code 0 is
            // passed for the photo option and 1 for the library option.
            document.listener.onButtonClick(0);
        } else if (options[item].equals("Choose from Library")) {
            PhotoRequester.screen = 0;
            document.listener.onButtonClick(1);
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
