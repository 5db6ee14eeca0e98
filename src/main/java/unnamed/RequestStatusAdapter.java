package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

/**
 * Lists the customer's service requests on FragmentRequestStatus. The items are KycDocuments as
 * RequestStatusReceiver fills them: docTitle is the incident id, docRemark the request type,
 * docExpiry the policy number, docNumber the main issue, docImage the status and docIssuer the
 * remarks. Each row's Download Letter button is passed on to buttonListener with its position.
 */
public class RequestStatusAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<KycDocument> requests;
    public LayoutInflater inflater;
    public OnDownloadClickListener buttonListener;

    public RequestStatusAdapter(Context context, ArrayList<KycDocument> requests, OnDownloadClickListener buttonListener) {
        this.context = context;
        this.requests = requests;
        this.buttonListener = buttonListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RequestRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_request_status, parent, false);
            holder = new RequestRowHolder();
            holder.incidentId = (TextView) convertView.findViewById(R.id.txtIncidentId);
            holder.requestType = (TextView) convertView.findViewById(R.id.txtRequestType);
            holder.policyNo = (TextView) convertView.findViewById(R.id.txtRequestPolicyNo);
            holder.issue = (TextView) convertView.findViewById(R.id.txtRequestIssue);
            holder.status = (TextView) convertView.findViewById(R.id.txtRequestStatus);
            holder.remarks = (TextView) convertView.findViewById(R.id.txtRequestRemarks);
            holder.downloadButton = (Button) convertView.findViewById(R.id.btnDownloadLetter);
            convertView.setTag(holder);
        } else {
            holder = (RequestRowHolder) convertView.getTag();
        }

        KycDocument request = requests.get(position);
        holder.incidentId.setText(request.getDocTitle());
        holder.requestType.setText(request.getDocRemark());
        holder.policyNo.setText(request.getDocExpiry());
        holder.issue.setText(request.getDocNumber());
        holder.status.setText(request.getDocImage());
        holder.remarks.setText(request.getDocIssuer());
        // Rebuilt on every bind, so a recycled row reports its new position.
        holder.downloadButton.setOnClickListener(new ItemClickListener3(this, position));
        return convertView;
    }

    /** Told which row's Download Letter button was pressed. */
    public interface OnDownloadClickListener {
        void onDownloadClicked(int position);
    }

    static class RequestRowHolder {
        public TextView incidentId;
        public TextView requestType;
        public TextView policyNo;
        public TextView issue;
        public TextView status;
        public TextView remarks;
        public Button downloadButton;

        public RequestRowHolder() {
        }
    }
}
