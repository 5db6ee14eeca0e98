/*
 * Names each cached file by the source string's hash code, so distinct sources may collide.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class HashKeyGenerator implements FileNameGenerator {
    @Override
    public String generate(String source) {
        return String.valueOf(source.hashCode());
    }
}
