/*
 * Opens MaintanceActivity under Robolectric and checks that its maintenance text view shows the
 * maintenance_message string resource, comparing the rendered text with the resource looked up
 * through the activity.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyriza.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintanceActivityTest {
    @Test
    public void opensWithItsMaintenanceMessage() {
        MaintanceActivity activity = Robolectric.buildActivity(MaintanceActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.maintenance_text);
        assertEquals(activity.getString(R.string.maintenance_message), text.getText().toString());
    }
}
