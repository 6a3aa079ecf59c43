// Stand-in for an animation library's JSON value parser (obfuscated name).
package y2;

import java.io.IOException;

public interface d0_2 {
    Object i(z2.b_2 reader, float scale) throws IOException;
}
