// Stand-in for Guava's ToStringHelper.ValueHolder: one link of the value chain.
package holders;

public class ValueHolder {
    public ValueHolder next;
    public Object value;
}
