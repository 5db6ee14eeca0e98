/*
 * Fixes unnamed.C.a's type arguments to Object, ViewDataBinding and Void, adding nothing.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public final class BindingHolder extends unnamed.C.a<Object, ViewDataBinding, Void> {
}
