/*
 * Implements ViewDataBinding.a with only a no-argument constructor and no state.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public final class DataBindingMapperTwo implements ViewDataBinding.a {
    public DataBindingMapperTwo() {
    }
}
