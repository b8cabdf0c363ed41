/*
 * Holds the settings for one ad slot: tag, slot id, label, loader, and the enabled, auto-show and
 * preload flags. The constructor is private, so callers create instances through the nested
 * builder. The builder collects values by chaining and copies them into a fresh config through the
 * static setters. After that, the config exposes getters and one mutator that prepends text to the
 * tag. Every method times itself in a finally block, and prints the elapsed milliseconds only
 * above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotConfig {
    /**
     * Fields left unset by the builder keep Java defaults: false for the flags and null for the
     * strings and the loader.
     */
    private boolean autoShow;
    private String tag;
    private boolean preload;
    private String slotId;
    private AdLoader loader;
    private String label;
    private boolean enabled;


    /**
     * Private, so only code inside this class, such as the builder's build method, can create an
     * instance.
     */
    private AdSlotConfig(){}




    /**
     * The static setters take the target instance and return the value they stored, not the
     * instance. Calls therefore cannot chain on the config. A null target throws
     * NullPointerException when the field is assigned.
     */
    public static boolean setEnabled(AdSlotConfig it, boolean enabled) {
        final long startTime = System.currentTimeMillis();
        try {
            it.enabled = enabled;
            return enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Stores the slot id and returns it unchanged. Null is accepted, and is stored as is.
     */
    public static String setSlotId(AdSlotConfig it, String slotId) {
        final long startTime = System.currentTimeMillis();
        try {
            it.slotId = slotId;
            return slotId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the auto-show flag on the given config and returns the flag that was passed in.
     */
    public static boolean setAutoShow(AdSlotConfig it, boolean autoShow) {
        final long startTime = System.currentTimeMillis();
        try {
            it.autoShow = autoShow;
            return autoShow;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the loader reference itself on the config, so both the caller and the config then
     * point to the same loader object.
     */
    public static AdLoader setLoader(AdSlotConfig it, AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        try {
            it.loader = loader;
            return loader;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the label on the given config and returns it. This is the only way a label reaches a
     * config, apart from the builder's build.
     */
    public static String setLabel(AdSlotConfig it, String label) {
        final long startTime = System.currentTimeMillis();
        try {
            it.label = label;
            return label;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the tag outright. prependTag, by contrast, keeps the old tag and adds text in front
     * of it.
     */
    public static String setTag(AdSlotConfig it, String tag) {
        final long startTime = System.currentTimeMillis();
        try {
            it.tag = tag;
            return tag;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the preload flag and returns it. This is the last setter build calls, so by then
     * every other field has been copied.
     */
    public static boolean setPreload(AdSlotConfig it, boolean preload) {
        final long startTime = System.currentTimeMillis();
        try {
            it.preload = preload;
            return preload;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * The getters return the current field values with no checks. Anything not set through the
     * builder or a setter comes back as its Java default.
     */
    public boolean isPreload() {
        final long startTime = System.currentTimeMillis();
        try {
            return preload;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getLabel() {
        final long startTime = System.currentTimeMillis();
        try {
            return label;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the same loader reference that was stored, so changes made through it affect what
     * the config holds.
     */
    public AdLoader getLoader() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.loader;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isEnabled() {
        final long startTime = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isAutoShow() {
        final long startTime = System.currentTimeMillis();
        try {
            return autoShow;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getSlotId() {
        final long startTime = System.currentTimeMillis();
        try {
            return slotId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        final long startTime = System.currentTimeMillis();
        try {
            return tag;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * Uses plain string concatenation, so a null on either side becomes the text "null". For
     * example, fmt "ad_" with tag "main" gives "ad_main", and fmt "ad_" with a null tag gives
     * "ad_null". Repeated calls keep stacking prefixes.
     */
    public void prependTag(String fmt) {
        final long startTime = System.currentTimeMillis();
        try {
            tag = fmt + tag;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Mutable builder. Each with-method sets one field and returns the same builder, so settings
     * can be chained. A later call for the same field overwrites the earlier one.
     */
    public static final class AdSlotConfigBuilder {
    
        private String tag;
        private String slotId;
        private String label;
        private AdLoader loader;
        private boolean enabled;
        private boolean autoShow;
        private boolean preload;

        /**
         * Private, so forTag is the only entry point, and every builder starts with a tag, which
         * may be null.
         */
        private AdSlotConfigBuilder(String tag) {
            this.tag = tag;
        }

        /**
         * Creates a new builder whose tag is the given value and whose other fields are all
         * defaults until set.
         */
        public static AdSlotConfigBuilder forTag(String tag) {
            final long startTime = System.currentTimeMillis();
            try {
                return new AdSlotConfigBuilder(tag);
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Sets the enabled flag that build copies into the config. If never called, the config is
         * disabled.
         */
        public AdSlotConfigBuilder withEnabled(boolean enabled) {
            final long startTime = System.currentTimeMillis();
            try {
                this.enabled = enabled;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    
        /**
         * Overwrites the tag given to forTag. Only the last value set reaches the built config.
         */
        public AdSlotConfigBuilder withTag(String tag) {
            final long startTime = System.currentTimeMillis();
            try {
                this.tag = tag;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Sets the preload flag that build copies. Left uncalled, the built config reports false
         * from isPreload.
         */
        public AdSlotConfigBuilder withPreload(boolean preload) {
            final long startTime = System.currentTimeMillis();
            try {
                this.preload = preload;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Sets the slot id. No check is made here, so null or empty ids pass through to the config
         * unchanged.
         */
        public AdSlotConfigBuilder withSlotId(String slotId) {
            final long startTime = System.currentTimeMillis();
            try {
                this.slotId = slotId;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Sets the auto-show flag that build copies. Left uncalled, isAutoShow on the config
         * returns false.
         */
        public AdSlotConfigBuilder withAutoShow(boolean autoShow) {
            final long startTime = System.currentTimeMillis();
            try {
                this.autoShow = autoShow;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Keeps the loader reference for build to store. The builder and every config built from
         * it then share this same loader.
         */
        public AdSlotConfigBuilder withLoader(AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                this.loader = loader;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        public AdSlotConfig build() {
            final long startTime = System.currentTimeMillis();
            try {
                // Each call makes a new config from the builder's current values. The builder
                // stays usable, and later changes do not affect configs already built. The loader
                // is the exception, because it is shared by reference.
                AdSlotConfig config = new AdSlotConfig();
                AdSlotConfig.setTag(config, tag);
                AdSlotConfig.setSlotId(config, slotId);
                AdSlotConfig.setLabel(config, label);
                AdSlotConfig.setLoader(config, loader);
                AdSlotConfig.setEnabled(config, enabled);
                AdSlotConfig.setAutoShow(config, autoShow);
                AdSlotConfig.setPreload(config, preload);
                return config;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Sets the label that build copies into the config. The label is the only field forTag
         * cannot seed.
         */
        public AdSlotConfigBuilder withLabel(String label) {
            final long startTime = System.currentTimeMillis();
            try {
                this.label = label;
                return this;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
