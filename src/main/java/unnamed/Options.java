/*
 * Carries an enabled flag and an EndpointConfig target, built through a Builder. Both constructors
 * are private, so outside code obtains an Options only from builder().build(). build copies the
 * builder's current values through the static setters, which stay public and can change an Options
 * after it is built.
 */
package unnamed;

public final class Options {
    private boolean enabled;
    private EndpointConfig target;

    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes the target into the given instance and returns the same value, so build can set it
     * without extra locals.
     */
    public static EndpointConfig setTarget(Options options, EndpointConfig target) {
        long startTime = System.currentTimeMillis();
        options.target = target;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Same pattern as setTarget, returning the flag it stored.
     */
    public static boolean setEnabled(Options options, boolean enabled) {
        long startTime = System.currentTimeMillis();
        options.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * False unless the builder's setEnabled(true) ran before build or setEnabled was called on
     * this instance.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when no target was set; builder().setEnabled(true).build() gives isEnabled() true and
     * getTarget() null.
     */
    public EndpointConfig getTarget() {
        long startTime = System.currentTimeMillis();
        EndpointConfig result = target;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each setter returns this so calls chain, as in
     * builder().setTarget(t).setEnabled(true).build().
     */
    public static class Builder {
        private boolean enabled;
        private EndpointConfig target;

        public Builder setTarget(EndpointConfig target) {
            long startTime = System.currentTimeMillis();
            this.target = target;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new Options from the values held now; later builder changes leave
         * earlier results alone, though the target reference itself is shared.
         */
        public Options build() {
            long startTime = System.currentTimeMillis();
            Options options = new Options();
            Options.setTarget(options, target);
            Options.setEnabled(options, enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }

        private Builder() {
        }
    }

    private Options() {
    }
}
