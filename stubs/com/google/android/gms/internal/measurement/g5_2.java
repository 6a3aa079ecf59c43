// Stand-in for Play services' measurement TCF preference listener: a change of an IAB TCF key
// updates the recorder's TCF data.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import measurement.EventRecorder;

public class g5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final EventRecorder recorder;

    public g5_2(int kind, EventRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) recorder.updateTcfData();
    }
}
