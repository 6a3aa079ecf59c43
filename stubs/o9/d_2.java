// Stand-in for an SDK input stream (obfuscated name): a plain wrapper around another stream.
package o9;

import java.io.FilterInputStream;
import java.io.InputStream;

public class d_2 extends FilterInputStream {
    public d_2(InputStream in) {
        super(in);
    }
}
