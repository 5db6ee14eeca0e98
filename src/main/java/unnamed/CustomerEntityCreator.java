/*
 * Parcelable creator that rebuilds CustomerEntity objects from a Parcel by delegating to the
 * entity's Parcel constructor, and allocates typed arrays for bulk unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvivio.slic.Entities.CustomerEntity;

public final class CustomerEntityCreator implements Parcelable.Creator<CustomerEntity> {
    @Override
    public CustomerEntity createFromParcel(final Parcel parcel) {
        return new CustomerEntity(parcel);
    }

    @Override
    public CustomerEntity[] newArray(final int size) {
        return new CustomerEntity[size];
    }
}
