package com.google.android.gms.internal.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ll1
extends t3_2 {
    public final int i;
    public final il1 d;
    public ByteBuffer e;
    public boolean f;
    public b6_2 c;
    public ByteBuffer h;
    public long g;

    static {
        um.a("media3.decoder");
    }

    /**
     * Clears positions and the flag but keeps both buffers for reuse.
     */
    public void c() {
        this.b = 0;
        if (this.e != null) {
            ((Buffer) this.e).clear();
        }
        if (this.h != null) {
            ((Buffer) this.h).clear();
        }
        this.f = false;
    }

    public ll1(int n) {
        this.d = new il1();
        this.i = n;
    }

    /**
     * Ensures room for n more bytes past the current position. When growing, the new capacity is
     * exactly position + n: capacity 100, position 80, n 50 gives 130, with 80 bytes copied.
     */
    public final void d(int n) {
        int n2;
        if (this.e == null) {
            this.e = this.f(n);
            return;
        }
        int n3 = this.e.capacity();
        if (n3 >= (n2 = this.e.position() + n)) {
            return;
        }
        ByteBuffer dest = this.f(n2);
        // The replacement keeps the old buffer's byte order.
        dest.order(this.e.order());
        if (this.e.position() > 0) {
            ((Buffer) this.e).flip();
            dest.put(this.e);
        }
        this.e = dest;
    }

    /**
     * Switches both buffers from writing to reading.
     */
    public final void e() {
        if (this.e != null) {
            ((Buffer) this.e).flip();
        }
        if (this.h != null) {
            ((Buffer) this.h).flip();
        }
    }

    public final ByteBuffer f(int n) {
        // Mode 1 allocates on the heap and mode 2 allocates direct memory. Any other mode throws
        // with the current capacity and the requested size.
        if (this.i == 1) {
            return ByteBuffer.allocate(n);
        }
        if (this.i == 2) {
            return ByteBuffer.allocateDirect(n);
        }
        int n2 = this.e == null ? 0 : this.e.capacity();
        throw new kl1(n2, n);
    }
}
