// Stand-in for Play services' measurement launch parameters: the launch bundle (K) and origin (I).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class d1_2 {
    public Bundle K;
    public String I;
}
