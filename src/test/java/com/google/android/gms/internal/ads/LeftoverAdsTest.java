/*
 * Robolectric tests that pin down, through assertions only, the expected results of several
 * short-named classes in this ads package: buffer growth and byte order through a data field, the
 * fields of an exception for mode zero, toString output by kind, and a log line for an empty map.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LeftoverAdsTest {
    @Test
    public void bufferGrowthKeepsContentAndByteOrder() {
        ll1 buffer = new ll1(1);
        buffer.ensureSpaceForWrite(4);
        buffer.data.order(ByteOrder.LITTLE_ENDIAN).putInt(0x01020304);
        // Worked case: 4 bytes are reserved and written, then 3 more are reserved, so the test
        // expects capacity 7 with position still at 4. The int must read back after flip in the
        // little-endian order set before the growth.
        buffer.ensureSpaceForWrite(3);
        assertEquals(7, buffer.data.capacity());
        assertEquals(4, buffer.data.position());
        assertEquals(ByteOrder.LITTLE_ENDIAN, buffer.data.order());
        buffer.flip();
        assertEquals(0x01020304, buffer.data.getInt());
    }

    @Test
    public void bufferOfUnknownModeIsRefused() {
        kl1 error = assertThrows(kl1.class, () -> new ll1(0).ensureSpaceForWrite(8));
        // The exception is expected to carry the mode 0 in a and the requested 8 bytes in b.
        assertEquals(0, error.a);
        assertEquals(8, error.b);
    }

    @Test
    public void onlyKindZeroPrintsItsValue() {
        assertEquals("value", new l11(0) {
            @Override
            public Object value() {
                return "value";
            }
        }.toString());
        String other = new l11(1) {
            @Override
            public Object value() {
                return "value";
            }
        }.toString();
        // For kind 1 the default Object.toString is expected, and it starts with this test's class
        // name plus $ because the subclass is anonymous.
        assertTrue(other, other.startsWith(getClass().getName() + "$"));
    }

    @Test
    public void httpTrackWithoutUrlOnlyLogs() {
        ll.INSTANCE.b((yx) RuntimeEnvironment::getApplication, Collections.emptyMap());
        // ShadowLog collects android.util.Log output during the test, so the message can be found
        // without a logger of its own.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("URL missing from httpTrack GMSG.")));
    }
}
