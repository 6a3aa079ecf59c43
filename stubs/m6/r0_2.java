// Stand-in for the User Messaging Platform's internal lazy provider: a_4() makes the value once.
package m6;

import java.util.function.Supplier;

public class r0_2 {
    private final Supplier<Object> maker;
    private Object value;

    public r0_2(Supplier<Object> maker) {
        this.maker = maker;
    }

    public synchronized Object a_4() {
        if (value == null) {
            value = maker.get();
        }
        return value;
    }
}
