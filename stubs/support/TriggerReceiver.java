// Stand-in for Play services' measurement receiver of TRIGGERS_AVAILABLE: starts trigger processing.
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import measurement.AnalyticsHub;
import measurement.TriggerWorker;

public class TriggerReceiver extends BroadcastReceiver {
    private final AnalyticsHub hub;

    public TriggerReceiver(AnalyticsHub hub, int kind, int unused) {
        this.hub = hub;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        hub.scheduler.post(new TriggerWorker(hub.eventRecorder, 0));
    }
}
