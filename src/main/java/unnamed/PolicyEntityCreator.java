package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvivio.slic.Entities.PolicyEntity;

/**
 * Builds PolicyEntity through its Parcel constructor, which reads fields in the order they were
 * written.
 */
public final class PolicyEntityCreator implements Parcelable.Creator<PolicyEntity> {
    @Override
    public PolicyEntity createFromParcel(final Parcel parcel) {
        return new PolicyEntity(parcel);
    }

    @Override
    public PolicyEntity[] newArray(final int size) {
        return new PolicyEntity[size];
    }
}
