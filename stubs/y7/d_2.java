// Stand-in for the User Messaging Platform's FormError: a = error code, b = message.
package y7;

public class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
