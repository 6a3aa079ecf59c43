// Stand-in for the ads SDK's shaded Tink KeyTemplate proto (obfuscated name): type URL, value and
// output prefix; v() gives its builder.
package com.google.android.gms.internal.ads;

public final class ad1 extends TinkProto {
    String typeUrl;
    xe1 value;
    Object prefix;

    public static Template v() {
        return new Template();
    }

    public String B() {
        return typeUrl;
    }

    public xe1 A() {
        return value;
    }

    public Object z() {
        return prefix;
    }

    public static final class Template extends Builder {
        Template() {
            super(new ad1());
        }

        public void f(String typeUrl) {
            ((ad1) F).typeUrl = typeUrl;
        }

        public void g(xe1 value) {
            ((ad1) F).value = value;
        }

        public void e(Object prefix) {
            ((ad1) F).prefix = prefix;
        }
    }
}
