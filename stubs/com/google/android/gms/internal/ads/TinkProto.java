// Stand-in for the ads SDK's shaded protobuf message base and builder (the Tink key protos): a
// message is written and read back with Java serialization; a builder holds its message in F.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class TinkProto implements Serializable {
    public xe1 c() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = bytes.toByteArray();
        return xe1.I(data, 0, data.length);
    }

    static <T> T parse(xe1 bytes, Class<T> type) throws bg1 {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.b()))) {
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new bg1(e);
        }
    }

    public static class Builder {
        public Object F;

        public Builder(TinkProto message) {
            F = message;
        }

        // Copy-on-write in the SDK; here a message is built in place and not changed after b().
        public void d() {
        }

        public Object b() {
            return F;
        }
    }
}
