/*
 * Holds the settings for one named cache: capacity, max size, enabled and debug flags, title,
 * listener, user agent, text size and store. A request is made only through Builder, since the
 * constructor is private. newBuilder gives defaults, build() copies each builder field into a new
 * request through the static setters, and toBuilder() copies them back through the static getters.
 * After build, setListener and the public static setX(request, value) methods can still change a
 * request's fields. Every method wraps its read or write in the same clock check, which prints
 * only when the measured gap passes a fixed constant.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Fields carry only Java defaults (0, false, null) until Builder.build() fills them. The Builder's
 * own defaults live in the Builder, not here.
 */
public final class InfoRequest {

    /**
     * Assigned only in the constructor, so copies made via toBuilder keep this name, and a
     * different name needs newBuilder.
     */
    private final String cacheName;
    private int capacity;   // 缓存容量
    private boolean enabled;            // 是否启用缓存
    private boolean debug;
    private String title;     // 标题
    /**
     * Can be replaced after build via setListener, so getListener returns whichever listener was
     * set last.
     */
    private ContentEventListener listener;       // 监听事件
    private int maxSize; // 缓存最大长度
    private String userAgent;
    /**
     * The reference is kept as given. The same store object is shared with any builder or request
     * copied from this one.
     */
    private CacheStore store;
    private InfoTextSize textSize;

    /**
     * The name is stored exactly as passed, with no null or blank check. The result starts with
     * the Builder defaults.
     */
    public static InfoRequest.Builder newBuilder(String name) {
        long start = System.currentTimeMillis();
        InfoRequest.Builder builder = new InfoRequest.Builder(name);
        long elapsed = System.currentTimeMillis() - start;
        // The real work happens before this check, so the returned value never depends on whether
        // it prints.
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Sets only the name. build() must then write every other field, or it stays at its Java
     * default.
     */
    private InfoRequest(String trim) {
        this.cacheName = trim;
    }

    /**
     * Instance getters return the same field as their static getX(this) counterparts.
     */
    public boolean getDebug() {
        long start = System.currentTimeMillis();
        boolean value = debug;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String str = userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces the listener on this built request. Builders already made from it by toBuilder keep
     * the old listener.
     */
    public void setListener(ContentEventListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheName() {
        long start = System.currentTimeMillis();
        String s = cacheName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String s = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public ContentEventListener getListener() {
        long start = System.currentTimeMillis();
        ContentEventListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Example: for a request named "a" with capacity 20, toBuilder().setEnabled(true).build()
     * yields a new request "a" with capacity 20 and enabled true, while this one is left
     * unchanged.
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public int getMaxSize() {
        long start = System.currentTimeMillis();
        int value = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public InfoTextSize getTextSize() {
        long start = System.currentTimeMillis();
        InfoTextSize infoTextSize = textSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public int getCapacity() {
        long start = System.currentTimeMillis();
        int value = capacity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public CacheStore getStore() {
        long start = System.currentTimeMillis();
        CacheStore store = this.store;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Static setters write straight into an existing request and return the value passed, not the
     * request, so they cannot be chained.
     */
    public static int setMaxSize(InfoRequest infoRequest, int maxSize) {
        long start = System.currentTimeMillis();
        infoRequest.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxSize;
    }

    /**
     * Can flip debug on a request that is already built, which any holder of that request will
     * see.
     */
    public static boolean setDebug(InfoRequest infoRequest, boolean debug) {
        long start = System.currentTimeMillis();
        infoRequest.debug = debug;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public static int setCapacity(InfoRequest infoRequest, int capacity) {
        long start = System.currentTimeMillis();
        infoRequest.capacity = capacity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    public static String setTitle(InfoRequest infoRequest, String title) {
        long start = System.currentTimeMillis();
        infoRequest.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Static getters feed the Builder copy constructor. A null request throws NullPointerException
     * at the field read.
     */
    public static int getMaxSize(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        int value = infoRequest.maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static CacheStore getStore(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        CacheStore store = infoRequest.store;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * A null store is accepted and stored as is.
     */
    public static CacheStore setStore(InfoRequest infoRequest, CacheStore store) {
        long start = System.currentTimeMillis();
        infoRequest.store = store;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static ContentEventListener setListener(InfoRequest infoRequest, ContentEventListener listener) {
        long start = System.currentTimeMillis();
        infoRequest.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean getDebug(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        boolean value = infoRequest.debug;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getCapacity(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        int value = infoRequest.capacity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the string unchanged, including null.
     */
    public static String setUserAgent(InfoRequest infoRequest, String s) {
        long start = System.currentTimeMillis();
        infoRequest.userAgent = s;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static ContentEventListener getListener(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        ContentEventListener listener = infoRequest.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static InfoTextSize setTextSize(InfoRequest infoRequest, InfoTextSize infoTextSize) {
        long start = System.currentTimeMillis();
        infoRequest.textSize = infoTextSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public static String getCacheName(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        String str = infoRequest.cacheName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTitle(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        String s = infoRequest.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static InfoTextSize getTextSize(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        InfoTextSize infoTextSize = infoRequest.textSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * Public, so the enabled flag of a built request can be changed from outside after build.
     */
    public static boolean setEnabled(InfoRequest infoRequest, boolean b) {
        long start = System.currentTimeMillis();
        infoRequest.enabled = b;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String getUserAgent(InfoRequest infoRequest) {
        long start = System.currentTimeMillis();
        String str = infoRequest.userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948063680L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Collects settings with defaults capacity 10, maxSize 10000, enabled false, debug false and
     * textSize NORMAL. Title, listener and store default to null.
     */
    public static class Builder {

        private final String cacheName;
        private int capacity = 10;   // 缓存容量
        private int maxSize = 10000; // 缓存最大长度
        private boolean enabled = false;
        private boolean debug;
        private String title;     // 标题
        private ContentEventListener listener;       // 监听事件
        /**
         * The default comes from StringDecoder.decode with two empty arrays. setUserAgent replaces
         * it, and the copy constructor overwrites it with the source request's value.
         */
        private String userAgent = StringDecoder.decode(new byte[]{}, new byte[]{}); // UA头
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private CacheStore store;

        /**
         * Private, so outside code gets a fresh builder only through InfoRequest.newBuilder.
         */
        private Builder(String name) {
            this.cacheName = name;
        }

        /**
         * Field initializers run first and are then overwritten, so every field mirrors the
         * source. Passing null throws NullPointerException on the first read.
         */
        public Builder(InfoRequest infoRequest) {
            this.cacheName = InfoRequest.getCacheName(infoRequest);
            this.capacity = InfoRequest.getCapacity(infoRequest);
            // Reads the same field as the static getters, through the instance method.
            this.enabled = infoRequest.getEnabled();
            this.debug = InfoRequest.getDebug(infoRequest);
            this.title = InfoRequest.getTitle(infoRequest);
            this.listener = InfoRequest.getListener(infoRequest);
            this.maxSize = InfoRequest.getMaxSize(infoRequest);
            this.userAgent = InfoRequest.getUserAgent(infoRequest);
            this.store = InfoRequest.getStore(infoRequest);
            this.textSize = InfoRequest.getTextSize(infoRequest);
        }

        /**
         * Accepts null, which clears any store copied from a request.
         */
        public Builder setStore(CacheStore store) {
            long start = System.currentTimeMillis();
            this.store = store;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // 已废弃，参数不再生效
        @Deprecated
        public Builder setLegacyCapacity(int capacity) {
            // Ignores its argument and changes no field. Use setCapacity to change the capacity.
            long start = System.currentTimeMillis();
            long l = System.currentTimeMillis() - start;
            if (l > 1713948063679L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check: zero or negative values are stored as is. Example:
         * setCapacity(0).build() gives getCapacity() == 0, not the default 10.
         */
        public Builder setCapacity(int capacity) {
            long start = System.currentTimeMillis();
            this.capacity = capacity;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Holds the reference. build() passes the same listener object to every request it
         * creates.
         */
        public Builder setListener(ContentEventListener listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the decoded default. Null is kept and passed to built requests.
         */
        public Builder setUserAgent(String userAgent) {
            long start = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The parameter sets the debug flag that getDebug later reports.
         */
        public Builder setDebug(boolean log) {
            long start = System.currentTimeMillis();
            this.debug = log;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Like setCapacity, there is no bounds check. The default of 10000 is replaced by any int,
         * including negatives.
         */
        public Builder setMaxSize(int maxSize) {
            long start = System.currentTimeMillis();
            this.maxSize = maxSize;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null replaces the NORMAL default and is copied into the request unchanged.
         */
        public Builder setTextSize(InfoTextSize infoTextSize) {
            long start = System.currentTimeMillis();
            this.textSize = infoTextSize;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a separate request, so one builder can produce several requests. Later
         * setter calls do not affect requests already built.
         */
        public InfoRequest build() {
            long start = System.currentTimeMillis();
            // The constructor sets only the name. The setters below must cover all nine remaining
            // fields, or a field keeps its Java default.
            InfoRequest infoRequest = new InfoRequest(cacheName);
            InfoRequest.setCapacity(infoRequest, this.capacity);
            InfoRequest.setUserAgent(infoRequest, this.userAgent);
            InfoRequest.setDebug(infoRequest, this.debug);
            InfoRequest.setTitle(infoRequest, this.title);
            InfoRequest.setListener(infoRequest, this.listener);
            InfoRequest.setMaxSize(infoRequest, this.maxSize);
            InfoRequest.setEnabled(infoRequest, this.enabled);
            InfoRequest.setTextSize(infoRequest, this.textSize);
            // Each setter writes a different field, so their order does not change the result.
            InfoRequest.setStore(infoRequest, this.store);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948063679L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoRequest;
        }
    }
}
