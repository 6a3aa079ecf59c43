/*
 * Holds a decoder input buffer. It has a main data buffer, a second buffer h, crypto info and
 * format fields. The allocation mode, fixed at construction, chooses between heap and direct
 * buffers whenever data must be created or grown. clear() and flip() act on both buffers together
 * and skip any that are null.
 */
package com.google.android.gms.internal.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ll1
extends t3_2 {
    public final int allocationMode;
    public final il1 cryptoInfo;
    public ByteBuffer data;
    public boolean f;
    public b6_2 format;
    public ByteBuffer h;
    public long g;

    static {
        um.a("media3.decoder");
    }

    public void clear() {
        this.flags = 0;
        if (this.data != null) {
            ((Buffer) this.data).clear();
        }
        if (this.h != null) {
            ((Buffer) this.h).clear();
        }
        this.f = false;
    }

    public ll1(int allocationMode) {
        this.cryptoInfo = new il1();
        this.allocationMode = allocationMode;
    }

    /**
     * Grows data when needed and keeps the bytes already written and their byte order. For
     * example, at position 10 with capacity 16 and n = 8, the required size is 18. An 18-byte
     * buffer is allocated, the 10 bytes are copied into it, and writing resumes at position 10.
     */
    public final void ensureSpaceForWrite(int n) {
        if (this.data == null) {
            this.data = this.createReplacementBuffer(n);
            return;
        }
        int required = this.data.position() + n;
        if (this.data.capacity() >= required) {
            return;
        }
        ByteBuffer dest = this.createReplacementBuffer(required);
        dest.order(this.data.order());
        if (this.data.position() > 0) {
            ((Buffer) this.data).flip();
            dest.put(this.data);
        }
        this.data = dest;
    }

    public final void flip() {
        if (this.data != null) {
            ((Buffer) this.data).flip();
        }
        if (this.h != null) {
            ((Buffer) this.h).flip();
        }
    }

    /**
     * Mode 1 gives a heap buffer and mode 2 a direct buffer. Any other mode throws kl1 with the
     * current capacity (0 when there is no buffer yet) and the requested size.
     */
    public final ByteBuffer createReplacementBuffer(int n) {
        if (this.allocationMode == 1) {
            return ByteBuffer.allocate(n);
        }
        if (this.allocationMode == 2) {
            return ByteBuffer.allocateDirect(n);
        }
        int capacity = this.data == null ? 0 : this.data.capacity();
        throw new kl1(capacity, n);
    }
}
