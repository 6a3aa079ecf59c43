/*
 * Checks what AudioPlugReceiver leaves in k0_2.g. Each intent carries the plug-state extra and is
 * passed through onReceive on the test application.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.internal.play_billing.k0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPlugReceiverTest {
    private final AudioPlugReceiver receiver = new AudioPlugReceiver();

    private void receive(String action, int state) {
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(action).putExtra("android.media.extra.AUDIO_PLUG_STATE", state));
    }

    @Test
    public void hdmiPlugStatesAreRecorded() {
        // The test expects state 1 to give 2 and state 0 to give 1. An unknown state 5 and a
        // headset-plug action both leave the value at 1.
        receive("android.media.action.HDMI_AUDIO_PLUG", 1);
        assertEquals(2, k0_2.g);
        receive("android.media.action.HDMI_AUDIO_PLUG", 0);
        assertEquals(1, k0_2.g);
        receive("android.media.action.HDMI_AUDIO_PLUG", 5);
        assertEquals(1, k0_2.g);
        receive("android.intent.action.HEADSET_PLUG", 1);
        assertEquals(1, k0_2.g);
    }
}
