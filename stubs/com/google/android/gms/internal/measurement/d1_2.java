// Stand-in for Play services' measurement launch parameters: the launch bundle and origin.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class d1_2 {
    public Bundle launchBundle;
    public String origin;
}
