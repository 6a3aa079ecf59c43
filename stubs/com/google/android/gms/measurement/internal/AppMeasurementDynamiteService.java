// Stand-in for Play services' AppMeasurementDynamiteService: holds the measurement hub.
package com.google.android.gms.measurement.internal;

import measurement.AnalyticsHub;

public class AppMeasurementDynamiteService {
    public AnalyticsHub hub;
}
