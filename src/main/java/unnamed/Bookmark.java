/*
 * Holds a bookmark record: descriptive fields (version, title, rating, name, description, author,
 * category, summary, enabled flag) plus a nested BookmarkUrl that carries the parts of a URL and a
 * tag array. Each getter and setter reads or writes one field, and equals, hashCode and toString
 * combine the current field values, with Bookmark passing its url to BookmarkUrl's equals,
 * hashCode and toString. Each method also takes a millisecond reading before and after its work
 * and prints the difference only past a fixed constant. No call order is required. Because
 * equality and hash come from mutable fields, changing a bookmark or its url after storing it in a
 * hash-based collection changes its hash there.
 */
package unnamed;

import java.util.Arrays;

/**
 * Every method times itself and prints the elapsed milliseconds when they pass a fixed threshold.
 */
public class Bookmark {
    
    /**
     * Mutable holder for one URL's parts and its tags; the class is final, so equals only ever
     * meets exactly this type, and all eight fields take part in equals and hashCode.
     */
    public static final class BookmarkUrl {
        private String path;
        /**
         * A plain int, so an unset port reads as 0 and is indistinguishable from an explicit 0; no
         * range check is applied anywhere, so negative values or values above 65535 are stored as
         * given.
         */
        private int port;
        private String scheme;
        private String query;
        private String host;
        private String username;
        private String fragment;
        /**
         * Compared with Arrays.deepEquals and hashed with Arrays.deepHashCode, so two separate
         * arrays with the same strings in the same order count as equal, while a null array equals
         * only another null array.
         */
        private String[] tags;

        /**
         * Leaves every reference field null and port 0; the object is filled afterwards through
         * the setters.
         */
        public BookmarkUrl() {
        }

        public String getPath() {
            // Reads the clock before and after the single field access; the difference is printed,
            // followed by the text StringDecoder.decode returns for two empty arrays, only when it
            // is strictly greater than 1713948058736L, and every timed method below repeats this
            // same pattern.
            long millis=System.currentTimeMillis();
            // The field is copied into a local before the second clock reading, so the value
            // returned is the one read inside the timed span.
            String path = this.path;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

        public void setPath(String path) {
            long millis=System.currentTimeMillis();
            // Stores the reference as given, with no null or format check; a null path is allowed
            // and is handled by equals and hashCode.
            this.path = path;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getPort() {
            long millis=System.currentTimeMillis();
            int port = this.port;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return port;
        }

        public void setPort(int port) {
            long millis=System.currentTimeMillis();
            // Any int is accepted here, including negatives, since nothing validates the range.
            this.port = port;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getScheme() {
            long millis=System.currentTimeMillis();
            String scheme = this.scheme;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return scheme;
        }

        public void setScheme(String scheme) {
            long millis=System.currentTimeMillis();
            this.scheme = scheme;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getQuery() {
            long millis=System.currentTimeMillis();
            String query = this.query;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return query;
        }

        public void setQuery(String query) {
            long millis=System.currentTimeMillis();
            this.query = query;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getHost() {
            long millis=System.currentTimeMillis();
            String host = this.host;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }

        public void setHost(String host) {
            long millis=System.currentTimeMillis();
            this.host = host;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getUsername() {
            long millis=System.currentTimeMillis();
            String username = this.username;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return username;
        }

        public void setUsername(String username) {
            long millis=System.currentTimeMillis();
            this.username = username;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getFragment() {
            long millis=System.currentTimeMillis();
            String fragment = this.fragment;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        public void setFragment(String fragment) {
            long millis=System.currentTimeMillis();
            this.fragment = fragment;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the very array the field holds, so a caller writing into it changes this
         * object's equals, hashCode and toString results.
         */
        public String[] getTags() {
            long millis=System.currentTimeMillis();
            String[] tags = this.tags;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tags;
        }

        public void setTags(String[] tags) {
            long millis=System.currentTimeMillis();
            // Keeps the caller's array reference; later writes by the caller into that array show
            // up here, and a null array is accepted.
            this.tags = tags;
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long millis=System.currentTimeMillis();
            // Built from the fields directly rather than through the getters, so these reads are
            // not timed separately; Arrays.deepToString prints a null tag array as "null" and
            // otherwise lists each tag.
            String s = StringDecoder.decode(new byte[]{},new byte[]{}) + path +StringDecoder.decode(new byte[]{},new byte[]{}) + port +StringDecoder.decode(new byte[]{},new byte[]{}) + scheme +StringDecoder.decode(new byte[]{},new byte[]{}) + query +StringDecoder.decode(new byte[]{},new byte[]{}) + host +StringDecoder.decode(new byte[]{},new byte[]{}) + username +StringDecoder.decode(new byte[]{},new byte[]{}) + fragment +StringDecoder.decode(new byte[]{},new byte[]{}) + Arrays.deepToString(tags) + StringDecoder.decode(new byte[]{},new byte[]{});
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        @Override
        public boolean equals( Object o)
        {
            long millis=System.currentTimeMillis();
            // Identity short-cut: the same reference is equal without reading any field.
            if ( o == this )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The instanceof test also rejects null, because null is never an instance of any
            // type, so the cast below cannot fail.
            if ( !(o instanceof BookmarkUrl) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final BookmarkUrl that = ( BookmarkUrl ) o;
            // Port is checked first as a primitive; any mismatch returns false at once and the
            // remaining fields are never read.
            if ( this.getPort() != that.getPort() )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$path = this.getPath();
            final Object that$path = that.getPath();
            // Null-safe comparison: two nulls match, null against non-null does not, and otherwise
            // String.equals decides, which is case-sensitive.
            if ( this$path == null ? that$path != null : !this$path.equals( that$path ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$scheme = this.getScheme();
            final Object that$scheme = that.getScheme();
            // Because String.equals is case-sensitive, a scheme of "HTTP" and one of "http" make
            // two urls unequal.
            if ( this$scheme == null ? that$scheme != null : !this$scheme.equals( that$scheme ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$query = this.getQuery();
            final Object that$query = that.getQuery();
            if ( this$query == null ? that$query != null : !this$query.equals( that$query ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$host = this.getHost();
            final Object that$host = that.getHost();
            if ( this$host == null ? that$host != null : !this$host.equals( that$host ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$username = this.getUsername();
            final Object that$username = that.getUsername();
            if ( this$username == null ? that$username != null : !this$username.equals( that$username ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$fragment = this.getFragment();
            final Object that$fragment = that.getFragment();
            if ( this$fragment == null ? that$fragment != null : !this$fragment.equals( that$fragment ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Tag arrays are compared last, element by element, so the same tags in a different
            // order make the urls unequal.
            if ( !Arrays.deepEquals( this.getTags(), that.getTags() ) )
            {
                long i= (System.currentTimeMillis()-millis);
                if (i>1713948058736L){
                    System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when all eight fields matched.
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            long millis=System.currentTimeMillis();
            // Folds each field into result with the multiplier 59; a null field contributes 43, so
            // nulls still shift the hash; int overflow simply wraps, which is harmless for a hash.
            final int PRIME = 59;
            int result = 1;
            // Worked example: port 0 gives 1*59+0 = 59, and a null path then gives 59*59+43 =
            // 3524.
            result = result * PRIME + this.getPort();
            final Object $path = this.getPath();
            result = result * PRIME + ( $path == null ? 43 : $path.hashCode() );
            final Object $scheme = this.getScheme();
            result = result * PRIME + ( $scheme == null ? 43 : $scheme.hashCode() );
            final Object $query = this.getQuery();
            result = result * PRIME + ( $query == null ? 43 : $query.hashCode() );
            final Object $host = this.getHost();
            result = result * PRIME + ( $host == null ? 43 : $host.hashCode() );
            final Object $username = this.getUsername();
            result = result * PRIME + ( $username == null ? 43 : $username.hashCode() );
            final Object $fragment = this.getFragment();
            result = result * PRIME + ( $fragment == null ? 43 : $fragment.hashCode() );
            // Arrays.deepHashCode returns 0 for a null array and equal values for arrays with
            // equal contents, which keeps hashCode consistent with the deepEquals check in equals.
            result = result * PRIME + Arrays.deepHashCode( this.getTags() );
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Defaults to 0, which hasNoVersion reads as having no version.
     */
    private int version;
    private String title;
    /**
     * No range is enforced on rating; any int set is stored and compared as is.
     */
    private int rating;
    private String name;
    private String description;
    private String author;
    private String category;
    private String summary;
    /**
     * May stay null; equals, hashCode and toString all handle a missing url.
     */
    private BookmarkUrl url;
    /**
     * Starts false explicitly, the same value a boolean field would default to.
     */
    private boolean enabled = false;

    /**
     * Leaves all strings and url null, version and rating 0 and enabled false.
     */
    public Bookmark() {
    }

    public int getVersion() {
        long millis=System.currentTimeMillis();
        int version = this.version;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    public void setVersion(int version) {
        long millis=System.currentTimeMillis();
        this.version = version;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True exactly when version is 0, so a fresh Bookmark reports true until setVersion is called
     * with a non-zero value; a negative version counts as having one.
     */
    public boolean hasNoVersion() {
        long millis=System.currentTimeMillis();
        // Computed before the second clock reading so the result reflects the field at that
        // moment.
        boolean noVersion = version == 0;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noVersion;
    }

    public String getTitle() {
        long millis=System.currentTimeMillis();
        String title = this.title;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setTitle(String title) {
        long millis=System.currentTimeMillis();
        this.title = title;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRating() {
        long millis=System.currentTimeMillis();
        int rating = this.rating;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rating;
    }

    public void setRating(int rating) {
        long millis=System.currentTimeMillis();
        // Stored without clamping; for example, -5 is kept as -5.
        this.rating = rating;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long millis=System.currentTimeMillis();
        String name = this.name;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void setName(String name) {
        long millis=System.currentTimeMillis();
        this.name = name;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long millis=System.currentTimeMillis();
        String description = this.description;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setDescription(String description) {
        long millis=System.currentTimeMillis();
        this.description = description;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long millis=System.currentTimeMillis();
        String author = this.author;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    public void setAuthor(String author) {
        long millis=System.currentTimeMillis();
        this.author = author;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long millis=System.currentTimeMillis();
        String category = this.category;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    public void setCategory(String category) {
        long millis=System.currentTimeMillis();
        this.category = category;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long millis=System.currentTimeMillis();
        String summary = this.summary;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public void setSummary(String summary) {
        long millis=System.currentTimeMillis();
        this.summary = summary;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BookmarkUrl getUrl() {
        long millis=System.currentTimeMillis();
        BookmarkUrl url = this.url;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Stores the caller's BookmarkUrl reference, so later calls such as setHost on that object
     * change this bookmark's equals and hashCode as well.
     */
    public void setUrl(BookmarkUrl url) {
        long millis=System.currentTimeMillis();
        this.url = url;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the flag set last through setEnabled, or false if it was never set.
     */
    public boolean isEnabled() {
        long millis=System.currentTimeMillis();
        boolean enabled = this.enabled;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long millis=System.currentTimeMillis();
        this.enabled = enabled;
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long millis=System.currentTimeMillis();
        // Unlike BookmarkUrl.toString, this reads every value through its getter, so each read is
        // also timed; a null url prints as "null" through string concatenation, otherwise as
        // BookmarkUrl.toString, and enabled prints as true or false.
        String s = StringDecoder.decode(new byte[]{},new byte[]{}) + getVersion() +StringDecoder.decode(new byte[]{},new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{},new byte[]{}) + getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRating() + StringDecoder.decode(new byte[]{},new byte[]{}) + getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCategory() + StringDecoder.decode(new byte[]{},new byte[]{}) + getSummary() + StringDecoder.decode(new byte[]{},new byte[]{}) + getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{},new byte[]{});
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean equals( Object o)
    {
        long millis=System.currentTimeMillis();
        // Identity short-cut, so an object always equals itself without reading fields.
        if ( o == this )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Bookmark is not final, so instanceof also lets subclasses through; the canEqual step
        // below decides whether they may match.
        if ( !(o instanceof Bookmark) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Bookmark that = ( Bookmark ) o;
        // Asks the other object whether it accepts this one: a subclass whose canEqual accepts
        // only its own type makes it unequal to a plain Bookmark here.
        if ( !that.canEqual( this ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive fields (version, rating, enabled) are compared before the string fields;
        // the first mismatch returns false.
        if ( this.getVersion() != that.getVersion() )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ( this.getRating() != that.getRating() )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ( this.isEnabled() != that.isEnabled() )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-safe rule as in BookmarkUrl: both null match, one null does not, otherwise
        // String.equals decides case-sensitively.
        final Object this$title = this.getTitle();
        final Object that$title = that.getTitle();
        if ( this$title == null ? that$title != null : !this$title.equals( that$title ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object that$name = that.getName();
        if ( this$name == null ? that$name != null : !this$name.equals( that$name ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$description = this.getDescription();
        final Object that$description = that.getDescription();
        if ( this$description == null ? that$description != null : !this$description.equals( that$description ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$author = this.getAuthor();
        final Object that$author = that.getAuthor();
        if ( this$author == null ? that$author != null : !this$author.equals( that$author ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$category = this.getCategory();
        final Object that$category = that.getCategory();
        if ( this$category == null ? that$category != null : !this$category.equals( that$category ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object that$summary = that.getSummary();
        if ( this$summary == null ? that$summary != null : !this$summary.equals( that$summary ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Passes the url comparison to BookmarkUrl.equals, so two bookmarks also need the same
        // port, URL strings and tag contents to be equal.
        final Object this$url = this.getUrl();
        final Object that$url = that.getUrl();
        if ( this$url == null ? that$url != null : !this$url.equals( that$url ) )
        {
            long i= (System.currentTimeMillis()-millis);
            if (i>1713948058736L){
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every field, including the url, matched.
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for any Bookmark, subclasses included, and false for null or other types;
     * equals calls it on the other object, not on this one.
     */
    public boolean canEqual( Object other )
    {
        long millis=System.currentTimeMillis();
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return other instanceof Bookmark;
    }

    @Override
    public int hashCode()
    {
        long millis=System.currentTimeMillis();
        // Uses the same fields as equals, so equal bookmarks always produce equal hashes.
        final int PRIME = 59;
        int result = 1;
        // Worked example: version 1 gives 1*59+1 = 60, rating 0 then gives 60*59+0 = 3540.
        result = result * PRIME + this.getVersion();
        result = result * PRIME + this.getRating();
        // Booleans add 79 for true and 97 for false; continuing the example with enabled false
        // gives 3540*59+97 = 208957.
        result = result * PRIME + ( this.isEnabled() ? 79 : 97 );
        final Object $title = this.getTitle();
        // Each null string field contributes 43 instead of calling hashCode on it.
        result = result * PRIME + ( $title == null ? 43 : $title.hashCode() );
        final Object $name = this.getName();
        result = result * PRIME + ( $name == null ? 43 : $name.hashCode() );
        final Object $description = this.getDescription();
        result = result * PRIME + ( $description == null ? 43 : $description.hashCode() );
        final Object $author = this.getAuthor();
        result = result * PRIME + ( $author == null ? 43 : $author.hashCode() );
        final Object $category = this.getCategory();
        result = result * PRIME + ( $category == null ? 43 : $category.hashCode() );
        final Object $summary = this.getSummary();
        result = result * PRIME + ( $summary == null ? 43 : $summary.hashCode() );
        final Object $url = this.getUrl();
        // Adds the url's own hashCode, which covers all its parts and tags, or 43 when no url is
        // set.
        result = result * PRIME + ( $url == null ? 43 : $url.hashCode() );
        long i= (System.currentTimeMillis()-millis);
        if (i>1713948058736L){
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
