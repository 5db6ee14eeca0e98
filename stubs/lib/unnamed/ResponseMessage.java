// Stand-in for part of the RenreRen ("Air Pay") payment gateway's client (a billing service that can't be had; NOT the real code).
// The merchant's message texts handed to the checkout (extra RESPONSEMESSAGE); none are used.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMessage implements Parcelable {
    public static final Parcelable.Creator<ResponseMessage> CREATOR = new Parcelable.Creator<ResponseMessage>() {
        public ResponseMessage createFromParcel(Parcel in) {
            return new ResponseMessage();
        }

        public ResponseMessage[] newArray(int size) {
            return new ResponseMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
