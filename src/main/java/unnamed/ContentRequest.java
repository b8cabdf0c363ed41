/*
 * Carries the settings for opening a piece of content: a title, an optional name, extras, and
 * whether the screen finishes itself. ContentRequestBuilder creates instances, and its build
 * copies the builder's fields into a fresh request through the static setters. The request itself
 * exposes only getters. The builder fixes the title at creation, defaults autoFinish to true, and
 * turns autoFinish off whenever a name is given. For example, newBuilder("T").build() gives title
 * T, a null name and null extras, and autoFinish true. newBuilder("T").setName("n").build() gives
 * name n and autoFinish false.
 */
package unnamed;

public final class ContentRequest {
    private boolean autoFinish;
    private ContentAdListener contentInfo;
    private String name;
    private ContentExtras extras;
    private String title;

    /**
     * The null tag only selects the public builder constructor, which forwards the title to the
     * private one.
     */
    public static ContentRequestBuilder newBuilder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentRequestBuilder contentRequestBuilder = new ContentRequestBuilder(str, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return contentRequestBuilder;
        }
        return contentRequestBuilder;
    }

    /**
     * This and the next three static setters are used by the builder's build; each writes one
     * field of the given request and returns the value it wrote.
     */
    public static String setTitle(ContentRequest contentRequest, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        contentRequest.title = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return str;
        }
        return str;
    }

    public static boolean setAutoFinish(ContentRequest contentRequest, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        contentRequest.autoFinish = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    public static String setName(ContentRequest contentRequest, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        contentRequest.name = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return str;
        }
        return str;
    }

    public static ContentExtras setExtras(ContentRequest contentRequest, ContentExtras contentExtras) {
        long currentTimeMillis = System.currentTimeMillis();
        contentRequest.extras = contentExtras;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return contentExtras;
        }
        return contentExtras;
    }

    /**
     * This and the other getters return the stored field as is, so a field the builder never set
     * comes back as null, or false for autoFinish.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return str;
        }
        return str;
    }

    public ContentAdListener getContentInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentAdListener contentAdListener = this.contentInfo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return contentAdListener;
        }
        return contentAdListener;
    }

    public boolean isAutoFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.autoFinish;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return z;
        }
        return z;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.name;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return str;
        }
        return str;
    }

    public ContentExtras getExtras() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentExtras contentExtras = this.extras;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063693L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return contentExtras;
        }
        return contentExtras;
    }

    /**
     * Public route to the private no-argument constructor; build passes null, and the tag's value
     * is ignored.
     */
    public ContentRequest(ConstructorTag constructorTag) {
        this();
    }

    private ContentRequest() {
    }

    public static class ContentRequestBuilder {
        /**
         * Stays true unless setName is called.
         */
        private boolean autoFinish = true;
        private ContentExtras extras;
        private String name;
        /**
         * Final and fixed by newBuilder; the builder has no method that changes it.
         */
        private final String title;

        private ContentRequestBuilder(String str) {
            this.title = str;
        }

        /**
         * Stores the reference as is; passing null clears any extras set earlier.
         */
        public ContentRequestBuilder setExtras(ContentExtras contentExtras) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extras = contentExtras;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063693L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return this;
            }
            return this;
        }

        /**
         * Giving a name also switches autoFinish off. No builder method turns it back on, so a
         * request built with a name never auto-finishes.
         */
        public ContentRequestBuilder setName(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.name = str;
            this.autoFinish = false;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063693L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return this;
            }
            return this;
        }

        /**
         * Creates a new request on each call, so one builder can produce several requests. Later
         * builder changes do not reach requests already built, though they share the same extras
         * object by reference.
         */
        public ContentRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            ContentRequest contentRequest = new ContentRequest(null);
            ContentRequest.setExtras(contentRequest, this.extras);
            ContentRequest.setTitle(contentRequest, this.title);
            ContentRequest.setName(contentRequest, this.name);
            ContentRequest.setAutoFinish(contentRequest, this.autoFinish);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063693L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return contentRequest;
            }
            return contentRequest;
        }

        /**
         * Its tag argument is ignored; it only forwards the title.
         */
        public ContentRequestBuilder(String str, ConstructorTag constructorTag) {
            this(str);
        }
    }
}
