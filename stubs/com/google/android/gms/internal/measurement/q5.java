// Stand-in for Play services' measurement trigger-registration callback: F is the TriggerUri, G the
// EventRecorder; i() reports a failed registration.
package com.google.android.gms.internal.measurement;

import measurement.EventRecorder;

public class q5 {
    public Object F;
    public Object G;

    public void i(Throwable error) {
        EventRecorder recorder = (EventRecorder) G;
        recorder.registeringTrigger = false;
        recorder.log().error.logValue(error, "registerTriggerAsync failed with throwable");
    }
}
