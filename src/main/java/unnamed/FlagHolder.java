/*
 * Wraps one boolean chosen at construction; since the field is final and has no setter, isEnabled
 * returns that same value for the life of the instance.
 */
package unnamed;

public class FlagHolder {

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
