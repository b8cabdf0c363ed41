/*
 * Immutable settings made through a fluent Builder: each withX sets one value and returns the
 * builder, and build copies the values into a new RequestBuilder2. Unset values keep the defaults
 * of mode true, priority 0, timeout 2 and a null text, and only text has a getter.
 */
package unnamed;

public class RequestBuilder2 {
    private final boolean mode;
    private final int priority;
    private final int timeout;
    private final String text;

    private RequestBuilder2(Builder builder) {
        this.mode = builder.mode;
        this.priority = builder.priority;
        this.timeout = builder.timeout;
        this.text = builder.text;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public static class Builder {
        private boolean mode = true;
        private int priority;
        private int timeout = 2;
        private String text;

        public Builder withMode(boolean mode) {
            this.mode = mode;
            return this;
        }

        public Builder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder withTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }

        /**
         * The builder can be reused: a later build sees changes made since an earlier one, while
         * objects already built stay unchanged.
         */
        public RequestBuilder2 build() {
            return new RequestBuilder2(this);
        }
    }
}
