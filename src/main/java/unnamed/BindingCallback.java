/*
 * Implements the ViewDataBinding.a interface while adding no fields or methods of its own.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public final class BindingCallback implements ViewDataBinding.a {
}
