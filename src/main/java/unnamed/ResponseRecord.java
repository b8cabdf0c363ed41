/*
 * Holds the state of one response as mutable fields behind getters and setters. There is no
 * constructor logic, so every field starts at its Java default (0, 0.0, false or null) until a
 * setter runs. Most accessors wrap their single read or write in a wall-clock timing check.
 * applyStatusCode turns a numeric code into one of four levels and also stores the code through
 * setSize, and formatCode renders codes, handling the two negative sentinels first. getTotalTime
 * and getDuration derive spans from startTime and one of two separate end fields, finishTime or
 * the nullable endTime, so callers must set the pair the method they use reads.
 */
package unnamed;

public class ResponseRecord {
    /**
     * Sentinel code -1; formatCode renders it as "-1", the same string String.valueOf gives for
     * any other int.
     */
    public static final int CODE_NONE = -1;
    /**
     * Sentinel code -2; formatCode checks it first and returns text from StringCipher.decrypt
     * instead of digits.
     */
    public static final int CODE_UNKNOWN = -2;
    /**
     * The private level values run from 1 to 4. applyStatusCode only ever assigns these four,
     * while setLevel accepts any int.
     */
    private static final int LEVEL_LOW = 1;
    private static final int LEVEL_MEDIUM = 2;
    private static final int LEVEL_HIGH = 3;
    private static final int LEVEL_DEFAULT = 4;

    /**
     * The public names alias the private levels, and several share a value: WARN and WARN_ALT are
     * both 2, DEFAULT_ALT and FALLBACK are both 4. A comparison against getLevel therefore cannot
     * tell aliases apart.
     */
    public static final int LEVEL_INFO = LEVEL_LOW;
    public static final int LEVEL_WARN = LEVEL_MEDIUM;
    public static final int LEVEL_WARN_ALT = LEVEL_MEDIUM;
    public static final int LEVEL_SEVERE = LEVEL_HIGH;
    public static final int LEVEL_DEFAULT_ALT = LEVEL_DEFAULT;
    public static final int LEVEL_FALLBACK = LEVEL_DEFAULT;
    /**
     * Each timed accessor follows the same pattern: take a start time, do the one assignment or
     * read, then subtract to get the elapsed milliseconds.
     */
    public void setBody(String body) {
        // The start timestamp is taken before the assignment so the measured span covers only this
        // call's own work.
        long _mt_t0 = System.currentTimeMillis();
        this.body = body;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        // The print runs only when the span is above the threshold constant, so normal calls
        // produce no output. The span is concatenated ahead of the text returned by
        // StringCipher.decrypt.
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * Subtracts startTime from finishTime, both primitive longs defaulting to 0. With start 1000
     * and finish 1450 it returns 450, and an unset finish with a positive start gives a negative
     * result. It does not read endTime, which getDuration uses instead.
     */
    public long getTotalTime() {
        long _mt_t0 = System.currentTimeMillis();
        long _mt_r = finishTime - startTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private String host;
    private String path;
    private String url;
    private int size;
    /**
     * Returns the stored weight unchanged; it is 0.0 until setWeight runs, and no method derives
     * it from score or ratio.
     */
    public double getWeight() {
        long _mt_t0 = System.currentTimeMillis();
        double _mt_r = weight;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Returns the count as last stored by setCount; the class never increments it itself, so
     * callers must keep it current.
     */
    public int getCount() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = count;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Set by applyStatusCode or directly by setLevel; it is 0 until either runs, which is outside
     * the 1 to 4 range applyStatusCode uses.
     */
    private int level;
    /**
     * Shared by getTotalTime and getDuration as the start of both spans; defaults to 0.
     */
    private long startTime;

    public long getFinishTime() {
        long _mt_t0 = System.currentTimeMillis();
        long _mt_r = finishTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private int offset;
    private int width;
    public int getWidth() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = width;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private int count;
    private String author;
    public String getAuthor() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = author;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private String owner;
    public String getHost() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = host;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Only affects getTotalTime and getFinishTime. getDuration reads endTime, so setting this
     * alone leaves getDuration at -1 while endTime is still null.
     */
    public void setFinishTime(long finishTime) {
        long _mt_t0 = System.currentTimeMillis();
        this.finishTime = finishTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    private String title;

    /**
     * Accepts any int, including negatives; no range is checked against limit or index.
     */
    public void setDepth(int depth) {
        long _mt_t0 = System.currentTimeMillis();
        this.depth = depth;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setOwner(String owner) {
        long _mt_t0 = System.currentTimeMillis();
        this.owner = owner;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * Boxed so that null can mean the end is not yet known; getDuration returns -1 while it is
     * null.
     */
    private Long endTime;
    private String alias;

    private String body;
    public String getTag() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = tag;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Primitive flag, false until setActive(true) runs; unlike flagged it cannot be null.
     */
    public boolean isActive() {
        long _mt_t0 = System.currentTimeMillis();
        boolean _mt_r = active;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private String tag;
    public int getDepth() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = depth;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public int getOffset() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = offset;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private int priority;

    private String summary;
    /**
     * May return null. A caller that unboxes the result into a long throws NullPointerException
     * when no end was set.
     */
    public Long getEndTime() {
        long _mt_t0 = System.currentTimeMillis();
        Long _mt_r = endTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Stores the value only. Nothing in the class compares count, retryCount or index against it,
     * so no limit is enforced here.
     */
    public void setLimit(int limit) {
        long _mt_t0 = System.currentTimeMillis();
        this.limit = limit;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * After applyStatusCode this returns the last status code passed in, because that method
     * writes the code into this field.
     */
    public int getSize() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = size;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private double score;
    private double weight;
    public double getScore() {
        long _mt_t0 = System.currentTimeMillis();
        double _mt_r = score;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Returns the boxed value, which stays null until setFlagged runs, so a null result means
     * unset rather than false.
     */
    public Boolean getFlagged() {
        long _mt_t0 = System.currentTimeMillis();
        Boolean _mt_r = flagged;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private String label;

    private String key;
    public void setLastAccess(long lastAccess) {
        long _mt_t0 = System.currentTimeMillis();
        this.lastAccess = lastAccess;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    private boolean active;
    public void setScore(double score) {
        long _mt_t0 = System.currentTimeMillis();
        this.score = score;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    private double ratio;

    /**
     * Only changed through setRetryCount; the class has no increment method. Callers therefore
     * read, add and write back, and those steps are not atomic across threads.
     */
    private int retryCount;
    private Boolean flagged;

    public void setTitle(String title) {
        long _mt_t0 = System.currentTimeMillis();
        this.title = title;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public String getUrl() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = url;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * False by default, so a record reads as invalid until setValid(true) runs.
     */
    private boolean valid;

    private String note;
    public String getKey() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = key;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public double getRatio() {
        long _mt_t0 = System.currentTimeMillis();
        double _mt_r = ratio;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    /**
     * Accepts null, which returns the field to the unset state that getFlagged reports.
     */
    public void setFlagged(Boolean flagged) {
        long _mt_t0 = System.currentTimeMillis();
        this.flagged = flagged;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    private String region;
    public void setCount(int count) {
        long _mt_t0 = System.currentTimeMillis();
        this.count = count;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setStartTime(long startTime) {
        long _mt_t0 = System.currentTimeMillis();
        this.startTime = startTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setAuthor(String author) {
        long _mt_t0 = System.currentTimeMillis();
        this.author = author;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public String getAlias() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = alias;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private long lastAccess;
    public String getTitle() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = title;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private int index;
    /**
     * Null until setErrorMessage runs; applyStatusCode leaves it unchanged whatever the code.
     */
    private String errorMessage;
    public void setErrorMessage(String errorMessage) {
        long _mt_t0 = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setWeight(double weight) {
        long _mt_t0 = System.currentTimeMillis();
        this.weight = weight;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setActive(boolean active) {
        long _mt_t0 = System.currentTimeMillis();
        this.active = active;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public String getLabel() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = label;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public void setHost(String host) {
        long _mt_t0 = System.currentTimeMillis();
        this.host = host;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public boolean isValid() {
        long _mt_t0 = System.currentTimeMillis();
        boolean _mt_r = valid;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public void setKey(String key) {
        long _mt_t0 = System.currentTimeMillis();
        this.key = key;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setIndex(int index) {
        long _mt_t0 = System.currentTimeMillis();
        this.index = index;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setTag(String tag) {
        long _mt_t0 = System.currentTimeMillis();
        this.tag = tag;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public String getSummary() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = summary;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public void setSummary(String summary) {
        long _mt_t0 = System.currentTimeMillis();
        this.summary = summary;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setSize(int size) {
        long _mt_t0 = System.currentTimeMillis();
        this.size = size;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * Read only by getTotalTime and getFinishTime. It defaults to 0, which makes getTotalTime
     * negative when startTime is positive.
     */
    private long finishTime;
    public void setLabel(String label) {
        long _mt_t0 = System.currentTimeMillis();
        this.label = label;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setNote(String note) {
        long _mt_t0 = System.currentTimeMillis();
        this.note = note;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public void setPriority(int priority) {
        long _mt_t0 = System.currentTimeMillis();
        this.priority = priority;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public int getLimit() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = limit;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public int getIndex() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = index;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    public void setRatio(double ratio) {
        long _mt_t0 = System.currentTimeMillis();
        this.ratio = ratio;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    public String getNote() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = note;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
    private int limit;
    public void setValid(boolean valid) {
        long _mt_t0 = System.currentTimeMillis();
        this.valid = valid;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    private int depth;

    public String getRegion() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = region;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * First stores the code through setSize, so getSize returns it afterwards, then picks a level
     * by exact membership tests in order. 501 to 504, 506 and 507 give LEVEL_LOW; 500, 505 and 509
     * give LEVEL_MEDIUM. Any code of 1000 or more gives LEVEL_HIGH, and everything else gives
     * LEVEL_DEFAULT, including 508, 200, 404 and the negative sentinels.
     */
    public void applyStatusCode(int code) {
        long _mt_t0 = System.currentTimeMillis();
        // Runs before the level is chosen, so it overwrites any earlier size value even when the
        // code falls through to the default level.
        setSize(code);
        // For example, 503 matches here and yields level 1, while 505 misses this list and reaches
        // the next test, yielding level 2.
        if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
            setLevel(LEVEL_LOW);
        } else if (code == 500 || code == 509 || code == 505) {
            setLevel(LEVEL_MEDIUM);
        } else if (code >= 1000) {
            setLevel(LEVEL_HIGH);
        } else {
            setLevel(LEVEL_DEFAULT);
        }
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setRegion(String region) {
        long _mt_t0 = System.currentTimeMillis();
        this.region = region;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Subtracts startTime from the nullable endTime. With start 1000 and end 1450 it returns 450;
     * with no end set it returns -1.
     */
    public long getDuration() {
        long _mt_t0 = System.currentTimeMillis();
        // The null check must come before the subtraction, because unboxing a null endTime would
        // throw NullPointerException.
        if (endTime != null) {
        long _mt_r = endTime - startTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
        // A real pair whose end is exactly one less than its start also yields -1, so the value
        // alone cannot distinguish that case from a missing end.
        long _mt_r = -1;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * Returns the shared start used by both span methods.
     */
    public long getStartTime() {
        long _mt_t0 = System.currentTimeMillis();
        long _mt_r = startTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public void setAlias(String alias) {
        long _mt_t0 = System.currentTimeMillis();
        this.alias = alias;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getPath() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = path;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public void setPath(String path) {
        long _mt_t0 = System.currentTimeMillis();
        this.path = path;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setRetryCount(int retryCount) {
        long _mt_t0 = System.currentTimeMillis();
        this.retryCount = retryCount;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public int getRetryCount() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = retryCount;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public void setUrl(String url) {
        long _mt_t0 = System.currentTimeMillis();
        this.url = url;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getOwner() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = owner;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public String getErrorMessage() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = errorMessage;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * Returns 0 when neither setLevel nor applyStatusCode has run, a value that matches none of
     * the level constants.
     */
    public int getLevel() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = level;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * Stores any int without checking it against the level constants; applyStatusCode calls this
     * once for every code.
     */
    public void setLevel(int level) {
        long _mt_t0 = System.currentTimeMillis();
        this.level = level;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Passing null clears the end, so getDuration reports -1 again.
     */
    public void setEndTime(Long endTime) {
        long _mt_t0 = System.currentTimeMillis();
        this.endTime = endTime;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Converts only the argument and neither reads nor changes instance state. Sentinels are
     * tested first: CODE_UNKNOWN returns text from StringCipher.decrypt, and CODE_NONE returns
     * "-1". Any other code becomes its decimal string, so 404 gives "404" and -7 gives "-7".
     */
    public String formatCode(int code) {
        long _mt_t0 = System.currentTimeMillis();
        if (code == CODE_UNKNOWN) {
        String _mt_r = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
        // Returns the same string the general case would produce for -1; the branch only makes the
        // sentinel explicit.
        if (code == CODE_NONE) {
        String _mt_r = String.valueOf(CODE_NONE);
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }
        String _mt_r = String.valueOf(code);
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * Returns the stored reference as is; it is null until setBody runs.
     */
    public String getBody() {
        long _mt_t0 = System.currentTimeMillis();
        String _mt_r = body;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public void setWidth(int width) {
        long _mt_t0 = System.currentTimeMillis();
        this.width = width;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setOffset(int offset) {
        long _mt_t0 = System.currentTimeMillis();
        this.offset = offset;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        long _mt_t0 = System.currentTimeMillis();
        int _mt_r = priority;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    public long getLastAccess() {
        long _mt_t0 = System.currentTimeMillis();
        long _mt_r = lastAccess;
        long _mt_dt = System.currentTimeMillis() - _mt_t0;
        if (_mt_dt > 1713948058487L) System.out.println(_mt_dt + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return _mt_r;
    }

    /**
     * These three fields and their accessors read and write directly, without the timing check the
     * rest of the class wraps around each access.
     */
    private String stgId;
    private String sessionLabel;
    /**
     * Defaults to 0; no other method in the class reads it.
     */
    private long cacheTime;

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getSessionLabel() {
        return sessionLabel;
    }

    public void setSessionLabel(String sessionLabel) {
        this.sessionLabel = sessionLabel;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Plain assignment with no timing wrapper, unlike most setters in the class.
     */
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
