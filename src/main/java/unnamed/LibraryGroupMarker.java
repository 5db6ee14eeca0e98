/*
 * Empty marker interface that its annotation limits to code inside the same library group.
 */
package unnamed;

import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface LibraryGroupMarker {
}
