// Stand-in for the User Messaging Platform's internal error; a() gives it as a FormError.
package m6;

import consent.ConsentResult;

public class u0_2 {
    private final int code;
    private final String message;

    public u0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentResult a() {
        return new ConsentResult(code, message);
    }
}
