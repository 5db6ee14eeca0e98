/*
 * Parcelable creator the framework uses to rebuild PaymentHistoryItem objects through their Parcel
 * constructor, and to allocate typed arrays whose slots start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvivio.slic.Entities.PaymentHistoryItem;

public final class PaymentHistoryItemCreator implements Parcelable.Creator<PaymentHistoryItem> {
  @Override
  public PaymentHistoryItem createFromParcel(Parcel parcelRead) {
    return new PaymentHistoryItem(parcelRead);
  }

  @Override
  public PaymentHistoryItem[] newArray(int size) {
    return new PaymentHistoryItem[size];
  }
}
