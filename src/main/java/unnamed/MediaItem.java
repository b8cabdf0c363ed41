/*
 * Abstract base that stores the descriptive fields of one media entry, an int count and ten
 * strings such as title, links, image addresses, category, tag and author. Every accessor is a
 * plain get or set wrapped in the same timing pattern. It reads System.currentTimeMillis, touches
 * one field, reads the clock again, and prints the elapsed milliseconds with a decoded suffix only
 * when that exceeds a fixed large constant. Setters do no validation, so any String reference,
 * null included, is stored as given. Getters return whatever was last set, or the field default if
 * nothing was.
 */
package unnamed;

public abstract class MediaItem {
    /**
     * Defaults to 0 until setCount is called; the string fields below default to null.
     */
    private int count;
    private String title;
    private String subtitle;
    private String summary;
    /**
     * imageUrl and coverUrl are separate fields with independent accessors, so setting one never
     * fills in the other.
     */
    private String imageUrl;
    private String coverUrl;
    private String category;
    private String link;
    private String tag;
    private String author;
    private String description;

    /**
     * The clock is read before the assignment so the measured span covers only this single store.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long duration = System.currentTimeMillis() - start;
        // The stored value is already in place, so the printout cannot undo or change the
        // assignment.
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long start = System.currentTimeMillis();
        // The field is copied into a local before the timing check, so the value returned is the
        // one read at the start of the call.
        String str = this.author;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        // There is no copying or trimming, and a null author is kept as null.
        this.author = author;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String str = this.coverUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getImageUrl() {
        long start = System.currentTimeMillis();
        String str = this.imageUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Any int is accepted, including negatives, because nothing checks the range.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long start = System.currentTimeMillis();
        String str = this.category;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String str = this.summary;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        // For an instance whose setCount was never called, this yields 0.
        int i = this.count;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCoverUrl(String coverUrl) {
        long start = System.currentTimeMillis();
        this.coverUrl = coverUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        // description is separate from summary and subtitle; each of the three keeps its own
        // value.
        this.description = description;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        // getTag returns null until setTag has been called.
        String str = this.tag;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setImageUrl(String imageUrl) {
        long start = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        // getTitle returns the exact reference passed to setTitle, and it returns null if setTitle
        // was never called.
        String str = this.title;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSubtitle() {
        long start = System.currentTimeMillis();
        // getSubtitle uses the same timing-and-print pattern as every other accessor here.
        String str = this.subtitle;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058489L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String str = this.description;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setLink(String link) {
        long start = System.currentTimeMillis();
        // link is stored as plain text, and no URL parsing or format check happens.
        this.link = link;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLink() {
        long start = System.currentTimeMillis();
        String str = this.link;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058488L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058489L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
