// Stand-in for Play services' measurement trigger-registration callback: the TriggerUri and the
// EventRecorder; onFailure() reports a failed registration.
package com.google.android.gms.internal.measurement;

import measurement.EventRecorder;

public class q5 {
    public Object trigger;
    public Object recorder;

    public void onFailure(Throwable error) {
        EventRecorder recorder = (EventRecorder) this.recorder;
        recorder.registeringTrigger = false;
        recorder.log().error.logValue(error, "registerTriggerAsync failed with throwable");
    }
}
