// Stand-in for Play services' AppMeasurementDynamiteService: holds the measurement hub (E).
package com.google.android.gms.measurement.internal;

import measurement.AnalyticsHub;

public class AppMeasurementDynamiteService {
    public AnalyticsHub E;
}
