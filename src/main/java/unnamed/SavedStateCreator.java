/*
 * Creator callbacks for ViewPagerEx saved state: they rebuild a SavedState from a parcel with the
 * given class loader, and they make arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<ViewPagerEx.SavedState> {
    @Override
    public ViewPagerEx.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPagerEx.SavedState(in, loader);
    }

    @Override
    public ViewPagerEx.SavedState[] newArray(int size) {
        return new ViewPagerEx.SavedState[size];
    }
}
