// Stand-in for the Firebase component model's Component.Builder (obfuscated name): c = kind,
// f = factory, a() adds a dependency, b() builds.
package m6;

import j8.b_2;
import j8.k_2;

import java.util.ArrayList;

public final class x_2 {
    public int c;
    public Object f;
    private final Class<?> type;
    private final ArrayList<k_2> dependencies = new ArrayList<>();

    public x_2(Class<?> type) {
        this.type = type;
    }

    public void a(k_2 dependency) {
        dependencies.add(dependency);
    }

    public b_2 b() {
        return new b_2(type, dependencies, c, f);
    }
}
