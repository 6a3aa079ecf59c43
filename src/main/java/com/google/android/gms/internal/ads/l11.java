package com.google.android.gms.internal.ads;

public abstract class l11 {
    public final int kind;

    @Override
    public final String toString() {
        // Only kind 0 delegates to value(); any other kind uses Object's default form.
        switch (this.kind) {
            case 0:
                return value().toString();
            default:
                return super.toString();
        }
    }

    public abstract Object value();

    public l11(int kind) {
        this.kind = kind;
    }
}
