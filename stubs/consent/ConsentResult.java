// Stand-in for the User Messaging Platform's FormError under the name SplashCallback uses (the
// same type as y7.d_2), and for the consent form's dismissed listener.
package consent;

public class ConsentResult extends y7.d_2 {
    public ConsentResult(int code, String message) {
        super(code, message);
    }

    public interface Listener {
        void onResult(ConsentResult result);
    }
}
