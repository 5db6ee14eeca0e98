/*
 * Serializable holder for one boolean flag, false until set.
 */
package unnamed;

import java.io.Serializable;

public class FlagHolder implements Serializable {
    public boolean enabled = false;
}
