package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A store that doesn't store anything and always loads an empty list.
 */
public final class NoOpStore implements Jp {

    @Override
    public void a(Tp httpUrl, List<Hp> cookies) {
    }

    @Override
    public List<Hp> a(Tp httpUrl) {
        // The returned list is immutable and shared, so callers cannot add to it.
        return Collections.emptyList();
    }
}
