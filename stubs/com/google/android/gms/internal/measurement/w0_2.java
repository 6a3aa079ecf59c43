// Stand-in for Play services' measurement result receiver (a Bundle, or null for none).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface w0_2 {
    void e0(Bundle result);
}
