package unnamed;

public class HashKeyGenerator implements ImageLoadOptions {
    @Override
    public String generateKey(String source) {
        // The key is the decimal hashCode, so source must be non-null and different sources can
        // share a key.
        return String.valueOf(source.hashCode());
    }
}
