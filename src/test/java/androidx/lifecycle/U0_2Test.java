/*
 * Robolectric tests of u0_2. One test checks that f_3 hands back the very JSON object it was given
 * and logs that object's text indented by two spaces. The other reads colour arrays through i and
 * checks the packed ARGB integer that comes back.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class U0_2Test {
    private final u0_2 target = new u0_2();

    @Test
    public void signalsAreLoggedAndPassedOn() throws Exception {
        JSONObject signals = new JSONObject().put("app", "x").put("n", 1);
        String logged = signals.toString(2);
        assertSame(signals, target.f_3(signals));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(logged)));
    }

    private int colour(String json) throws Exception {
        return (Integer) target.i(new z2.b_2(new StringReader(json)), 1f);
    }

    @Test
    public void coloursAreParsed() throws Exception {
        // Channels no greater than 1 are scaled by 255 and truncated, so 0.5 gives 127 (7F), and a
        // missing alpha gives FF.
        assertEquals(0xFFFF7F00, colour("[1, 0.5, 0]"));
        assertEquals(0x7F0000FF, colour("[0, 0, 1, 0.5]"));
        // The expected alpha is 00: when a channel is above 1 the values are used without scaling,
        // so the 0.5 alpha truncates to 0.
        assertEquals(0x00FF8000, colour("[255, 128, 0, 0.5]"));
    }
}
