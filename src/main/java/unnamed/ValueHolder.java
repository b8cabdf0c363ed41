/*
 * Mutable holder that pairs an int with one value of any type, reachable through its public fields
 * or through the matching getters and setters.
 */
package unnamed;

public class ValueHolder<T> {
    /**
     * Starts at 0 with the no-argument constructor.
     */
    public int number;
    /**
     * Starts as null unless the two-argument constructor supplies it.
     */
    public T item;

    public ValueHolder() {
    }

    public int getNumber() {
        long j = System.currentTimeMillis();
        int i = this.number;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948058737L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setNumber(int i) {
        long j = System.currentTimeMillis();
        this.number = i;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948058737L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public void setItem(T t) {
        long j = System.currentTimeMillis();
        this.item = t;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948058737L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public T getItem() {
        long j = System.currentTimeMillis();
        T t = this.item;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948058737L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public ValueHolder(int i) {
        // Delegates with a null item, so new ValueHolder<>(5) holds number 5 and item null.
        this(i, null);
    }

    public ValueHolder(int i, T t) {
        this.number = i;
        this.item = t;
    }
}
