/*
 * Submit handler for the new-request form. validateInput must first return an empty message. Then,
 * in screen mode "D", the mobile OTP is sent at once; otherwise the selected section's
 * sub-documents are walked, each one marked "Y" is checked against the uploaded document at the
 * same index, and the OTP is sent on reaching the last one. Any validation message ends up in a
 * short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.request.FragmentNewRequest;

public class FormSubmitClickListener implements View.OnClickListener{
    public final FragmentNewRequest fragment;
    public FormSubmitClickListener(FragmentNewRequest fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        int i;
        String message = fragment.validateInput();
        // The keyboard is hidden on every click, whether or not validation passes.
        MyShriramActivity.hideSoftKeyboard(fragment.getActivity());
        if (message.equals("")) {
            if (FragmentNewRequest.screenMode.equalsIgnoreCase("D")) {
                fragment.sendMobileOtp();
                return;
            } else {

                // uploadedDocs is matched to sub-documents by index, so both lists must keep the
                // same order; with no sub-documents the loop does not run and the method returns
                // without sending the OTP.
                for (i = 0; i < fragment.sections.get(fragment.selectedSection).subDocuments.size(); i++)
                    if (fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocPath().equalsIgnoreCase("Y")) {
                        if (FragmentNewRequest.uploadedDocs.size() > 0) {
                            // When this is the last uploaded entry its DocFk must match. E.g.
                            // three required sub-documents with three uploads reach here at i = 2
                            // and send the OTP, while only two uploads fall to the final else and
                            // report the third as required.
                            if (FragmentNewRequest.uploadedDocs.size() - 1 == i) {
                                if (fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocFk().equals(FragmentNewRequest.uploadedDocs.get(i).getDocFk())) {
                                    if (i == fragment.sections.get(fragment.selectedSection).subDocuments.size() - 1) {
                                        fragment.sendMobileOtp();
                                        Toast.makeText(fragment.getActivity(), "Please Wait...", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    message = fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocumentName() + " Is Required";
                                    break;
                                }
                            } else if (FragmentNewRequest.uploadedDocs.size() > i) {
                                // Earlier entries need only a DocTextValue other than "N", in any
                                // case.
                                if (FragmentNewRequest.uploadedDocs.get(i).getDocTextValue().equalsIgnoreCase("N")) {
                                    message = fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocumentName() + " Is Required";
                                    break;
                                }
                            }else {
                                message = fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocumentName() + " Is Required";
                                break;
                            }
                        } else {
                            message = fragment.sections.get(fragment.selectedSection).subDocuments.get(i).getDocumentName() + " Is Required";
                            break;
                        }

                    }  else if (i == fragment.sections.get(fragment.selectedSection).subDocuments.size() - 1) {
                        fragment.sendMobileOtp();
                        Toast.makeText(fragment.getActivity(), "Please Wait...", Toast.LENGTH_SHORT).show();
                    }

                // The loop ends without a message only when no required document is missing
                if (message.equals(""))
                    return;
            }
        }
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
