/*
 * Holds eight string settings for reaching an API and turns each into a value from
 * ContentPlatformKeyStore on demand. Values enter through the nested builder: newBuilder() creates
 * it, the with-methods stage values, and build() copies them into a new instance through the
 * static setters, because the constructor is private. Each resolve method passes one stored field,
 * after two StringDecoder results, to the key store singleton and returns its answer: path,
 * version and secret go to getAppSecureKey, token, scheme and region to getAppKey, host to
 * getAppPartner and key to getAppId. The public static setters can still change an instance after
 * build().
 */
package unnamed;

/**
 * Describes API config for endpoint.
 */
public final class EndpointConfig {
    /**
     * Raw settings as staged in the builder; no getter returns them directly, they are only read
     * as the last argument of a key store lookup.
     */
    private String apiHost;
    private String apiPath;
    private String apiKey;
    private String apiSecret;
    private String apiToken;
    private String apiRegion;
    private String apiScheme;
    private String apiVersion;

    /**
     * Builders can only be obtained here, because the builder's constructor is private and
     * reachable only from inside this enclosing class.
     */
    public static EndpointConfigBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new builder with all eight fields null, so separate callers never
        // share staged values.
        EndpointConfigBuilder builder = new EndpointConfig.EndpointConfigBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing check: elapsed is this call's own duration in milliseconds, and the print runs
        // only when it passes the fixed threshold; the same kind of check ends every method in
        // this file except the constructors.
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes straight into the private field of the given instance, which is how build() fills a
     * new config; the chained assignment returns the value just stored, so setApiHost(config, "h")
     * returns "h". A null instance throws NullPointerException, while a null value is simply
     * stored.
     */
    public static String setApiHost(EndpointConfig instance, String apiHost) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiHost = apiHost;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract as setApiHost, for the path that resolveApiPath later looks up.
     */
    public static String setApiPath(EndpointConfig instance, String apiPath) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiPath = apiPath;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored key is what resolveApiKey passes to getAppId.
     */
    public static String setApiKey(EndpointConfig instance, String apiKey) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiKey = apiKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored secret feeds resolveApiSecret.
     */
    public static String setApiSecret(EndpointConfig instance, String apiSecret) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiSecret = apiSecret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored token feeds resolveApiToken.
     */
    public static String setApiToken(EndpointConfig instance, String apiToken) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiToken = apiToken;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored region feeds resolveApiRegion.
     */
    public static String setApiRegion(EndpointConfig instance, String apiRegion) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiRegion = apiRegion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored scheme feeds resolveApiScheme.
     */
    public static String setApiScheme(EndpointConfig instance, String apiScheme) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiScheme = apiScheme;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same contract; the stored version feeds resolveApiVersion.
     */
    public static String setApiVersion(EndpointConfig instance, String apiVersion) {
        long startTime = System.currentTimeMillis();
        String result = instance.apiVersion = apiVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so outside code obtains instances only via newBuilder() and build().
     */
    private EndpointConfig() {}

    /**
     * Passes the stored path as the third argument to getAppSecureKey and returns whatever the
     * store gives back; apiPath itself is left unchanged, so repeated calls query the store again
     * each time.
     */
    public String resolveApiPath() {
        long startTime = System.currentTimeMillis();
        String keyStore = ContentPlatformKeyStore.getInstance().getAppSecureKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyStore;
    }

    /**
     * Host is the only field resolved through getAppPartner; if apiHost was never set, null is
     * what reaches the store.
     */
    public String resolveApiHost() {
        long startTime = System.currentTimeMillis();
        String partner = ContentPlatformKeyStore.getInstance().getAppPartner(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiHost);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return partner;
    }

    /**
     * Uses the same getAppSecureKey lookup as path and secret, differing only in the stored value
     * passed last.
     */
    public String resolveApiVersion() {
        long startTime = System.currentTimeMillis();
        String version = ContentPlatformKeyStore.getInstance().getAppSecureKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiVersion);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Token, scheme and region all go through getAppKey with the same two leading arguments.
     */
    public String resolveApiToken() {
        long startTime = System.currentTimeMillis();
        String token = ContentPlatformKeyStore.getInstance().getAppKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiToken);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Same getAppKey lookup as the token, applied to the stored scheme.
     */
    public String resolveApiScheme() {
        long startTime = System.currentTimeMillis();
        String scheme = ContentPlatformKeyStore.getInstance().getAppKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiScheme);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheme;
    }

    /**
     * Same getAppKey lookup again, applied to the stored region.
     */
    public String resolveApiRegion() {
        long startTime = System.currentTimeMillis();
        String region = ContentPlatformKeyStore.getInstance().getAppKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiRegion);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Key is the only field resolved through getAppId.
     */
    public String resolveApiKey() {
        long startTime = System.currentTimeMillis();
        String keyStore = ContentPlatformKeyStore.getInstance().getAppId(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyStore;
    }

    /**
     * Shares getAppSecureKey with path and version.
     */
    public String resolveApiSecret() {
        long startTime = System.currentTimeMillis();
        String keyStore = ContentPlatformKeyStore.getInstance().getAppSecureKey(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}), 
            apiSecret);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063676L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyStore;
    }

    /**
     * Mutable staging area with the same eight fields as EndpointConfig; each with-method stores
     * one value and returns this for chaining, and any field never set stays null until build()
     * copies it.
     */
    public static class EndpointConfigBuilder {
        private String apiHost;
        private String apiPath;
        private String apiKey;
        private String apiSecret;
        private String apiToken;
        private String apiRegion;
        private String apiScheme;
        private String apiVersion;

        /**
         * Calling a with-method twice keeps the last value, and the order of with-calls does not
         * matter because each writes its own field.
         */
        public EndpointConfigBuilder withApiRegion(String apiRegion) {
            long startTime = System.currentTimeMillis();
            this.apiRegion = apiRegion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiKey(String apiKey) {
            long startTime = System.currentTimeMillis();
            this.apiKey = apiKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiScheme(String apiScheme) {
            long startTime = System.currentTimeMillis();
            this.apiScheme = apiScheme;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiVersion(String apiVersion) {
            long startTime = System.currentTimeMillis();
            this.apiVersion = apiVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiPath(String apiPath) {
            long startTime = System.currentTimeMillis();
            this.apiPath = apiPath;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiHost(String apiHost) {
            long startTime = System.currentTimeMillis();
            this.apiHost = apiHost;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EndpointConfigBuilder withApiSecret(String apiSecret) {
            long startTime = System.currentTimeMillis();
            this.apiSecret = apiSecret;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh config and copies all eight staged fields into it, so unset ones arrive
         * as null. The builder stays usable: calling build() again yields a separate instance, and
         * later with-calls do not alter configs already built. Example:
         * newBuilder().withApiHost("h").build() gives apiHost "h" and seven null fields.
         */
        public EndpointConfig build() {
            long startTime = System.currentTimeMillis();
            EndpointConfig config = new EndpointConfig();
            // The setter order here has no effect on the result, since each call writes a distinct
            // field.
            EndpointConfig.setApiScheme(config, apiScheme);
            EndpointConfig.setApiPath(config, apiPath);
            EndpointConfig.setApiToken(config, apiToken);
            EndpointConfig.setApiSecret(config, apiSecret);
            EndpointConfig.setApiHost(config, apiHost);
            EndpointConfig.setApiKey(config, apiKey);
            EndpointConfig.setApiVersion(config, apiVersion);
            EndpointConfig.setApiRegion(config, apiRegion);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Declared after build() but, like every with-method, it only matters if called before
         * build().
         */
        public EndpointConfigBuilder withApiToken(String apiToken) {
            long startTime = System.currentTimeMillis();
            this.apiToken = apiToken;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063675L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private; newBuilder() in the enclosing class is the only way to create one.
         */
        private EndpointConfigBuilder() {}
    }
}
