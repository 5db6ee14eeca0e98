/*
 * Serializable parameter set with a name, type and description, holding string name/value pairs in
 * insertion order. getPairs returns the list itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ParamList implements Serializable {

    public ArrayList<NameValuePair<String, String>> getPairs() {
        return pairs;
    }

    public ArrayList<NameValuePair<String, String>> pairs = new ArrayList<>();
    public String name;
    public String type;
    public String description;

    public void addPair(String key, String value) {
        pairs.add(new NameValuePair<>(key, value));
    }

    /**
     * As a non-static inner class, each pair carries a hidden reference to its ParamList, which is
     * written along with it during serialization.
     */
    public class NameValuePair<F, S> implements Serializable {

        public NameValuePair(String key, String value) {
            this.name = key;
            this.value = value;
        }

        public String name;

        public String value;
    }

}
