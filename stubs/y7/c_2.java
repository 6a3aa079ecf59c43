// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder, which
// share this obfuscated name: b = the AdMob app id.
package y7;

public class c_2 {
    public String b;

    public c_2() {
    }

    public c_2(c_2 builder) {
        b = builder.b;
    }
}
