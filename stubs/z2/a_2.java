// Stand-in for an animation library's JSON encoding exception (obfuscated name).
package z2;

import java.io.IOException;

public class a_2 extends IOException {
}
