// Stand-in for an image-loading option's cache key updater (obfuscated name).
package g3;

import java.security.MessageDigest;

public interface k_2 {
    void e(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
