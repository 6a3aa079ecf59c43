// Stand-in for an animation library's JSON reader (obfuscated name), reading through
// android.util.JsonReader: L() is the next token's place in the token list plus one (1 begin
// array, 7 number), a()/g() begin and end an array, I() reads a number.
package z2;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class b_2 {
    private final JsonReader reader;

    public b_2(Reader in) {
        reader = new JsonReader(in);
    }

    public int L() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    public void a() throws IOException {
        reader.beginArray();
    }

    public double I() throws IOException {
        return reader.nextDouble();
    }

    public void g() throws IOException {
        reader.endArray();
    }
}
