package com.google.android.gms.internal.ads;

public abstract class l11 {
    public final int E;

    @Override
    public final String toString() {
        // Only E == 0 delegates to b(); any other value uses Object's default form.
        switch (this.E) {
            case 0:
                return b().toString();
            default:
                return super.toString();
        }
    }

    public abstract Object b();

    public l11(int n) {
        this.E = n;
    }
}
