// Stand-in for the Firebase component model's Component (obfuscated name): the provided type,
// its dependencies, its kind and factory; b() starts a builder.
package j8;

import java.util.List;

public final class b_2 {
    public final Class<?> type;
    public final List<k_2> dependencies;
    public final int kind;
    public final Object factory;

    public b_2(Class<?> type, List<k_2> dependencies, int kind, Object factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static m6.x_2 b(Class<?> type) {
        return new m6.x_2(type);
    }
}
