// Stand-in for Guava's MoreObjects.ToStringHelper: name{value, ...} from a chain of ValueHolders.
package format;

import holders.ValueHolder;

/**
 * Unlike Guava, entries print values only, with no name= labels.
 */
public class ToStringBuilder {
    private final String name;
    private final ValueHolder head = new ValueHolder();
    public Object last = head;

    public ToStringBuilder(String name, int unused) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name).append('{');
        for (ValueHolder h = head.next; h != null; h = h.next) s.append(h.value).append(h.next == null ? "" : ", ");
        return s.append('}').toString();
    }
}
