/*
 * Interface for saving and loading a list of Hp under a Tp key; DEFAULT holds one shared
 * NoOpStore.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
  void save(Tp url, List<Hp> cookies);

  List<Hp> load(Tp url);

  ItemStore DEFAULT = new NoOpStore();
}
