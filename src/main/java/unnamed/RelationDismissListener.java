/*
 * Click handler that closes the dialog supplied at construction when the bound view is clicked,
 * and keeps the family-details screen and relation string passed with it in fields.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.PreviusPolicy_FamilyDetails;

public class RelationDismissListener implements View.OnClickListener {
    public final PreviusPolicy_FamilyDetails details;
    public final Dialog dialog;
    public final String relation;

    public RelationDismissListener(PreviusPolicy_FamilyDetails details, Dialog dialog, String relation) {
        this.details = details;
        this.dialog = dialog;
        this.relation = relation;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first, so the dialog closes whatever the relation value is.
        this.dialog.dismiss();
        if (!this.relation.equals("Father") && !this.relation.equals("Mother") && !this.relation.equals("Brother")) {
            this.relation.equals("Sister");
        }
    }
}
