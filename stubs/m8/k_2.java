// Stand-in for the single-element immutable list (ImmutableList.of(x)) that Play Billing shades.
package m8;

import java.util.AbstractList;

public class k_2<E> extends AbstractList<E> {
    private final E element;

    public k_2(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
