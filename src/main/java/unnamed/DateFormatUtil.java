/*
 * Formats dates and epoch milliseconds as strings, and compares times against a date parsed from a
 * decoded constant, using a shared cache of per-thread SimpleDateFormat instances. Every public
 * method gets its formatter from the synchronized getFormatter, which keys the cache by pattern
 * plus locale and gives each thread its own formatter, because SimpleDateFormat holds mutable
 * state. The formatting methods use DEFAULT_PATTERN when the pattern is empty, and return an empty
 * string when no formatter can be built or formatting throws. Each method times itself and prints
 * the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {
    public static final String FALLBACK_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys are the pattern joined to the locale's toString, so pattern "yyyy" with Locale.US gives
     * key "yyyyen_US". Values are ThreadLocals, so threads share a key but not a formatter. It is
     * a plain HashMap, and only the synchronized getFormatter touches it.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<>();

    /**
     * Uses the default locale, and a null or empty pattern becomes DEFAULT_PATTERN. The long is
     * boxed because SimpleDateFormat.format(Object) reads a Number as epoch milliseconds. An
     * IllegalArgumentException from format leaves the result as the empty string.
     */
    public static String formatMillis(long millis, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        String result = "";
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed time is printed only above this fixed threshold, and the same check
            // closes every method in this class.
            if (elapsed > 1713948058615L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            result = formatter.format(Long.valueOf(millis));
        } catch (IllegalArgumentException unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDate(Date date, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatDateWithLocale = formatDateWithLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDateWithLocale;
    }

    /**
     * Synchronized so that concurrent first calls for one key cannot race on the HashMap. A null
     * locale builds the formatter with the default locale, but its key contains "null", so it is
     * cached apart from an explicit default locale.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatterCache.get(pattern + locale);
        if (threadLocal == null) {
            // initialValue runs lazily once per thread on that thread's first get, so each thread
            // builds its own formatter from the captured pattern and locale.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat createFormat = createFormat();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058615L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return createFormat;
                }

                public SimpleDateFormat createFormat() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    // An invalid pattern makes the constructor throw. The exception is swallowed
                    // here, so this returns null instead.
                    try {
                        if (locale == null) {
                            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            simpleDateFormat = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception unused) {
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058615L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            // Only cache patterns that produce a usable formatter
            if (threadLocal.get() != null) {
                formatterCache.put(pattern + locale, threadLocal);
            }
        }
        // A pattern that fails is never cached, so every call rebuilds its ThreadLocal and this
        // get returns null, which callers turn into an empty string. For a newly cached entry,
        // this reuses the value already built by the check above.
        SimpleDateFormat formatter = threadLocal.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatter;
    }

    /**
     * Fixes the pattern to DEFAULT_PATTERN but uses the caller's locale.
     */
    public static String formatDateDefaultLocale(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatDateWithLocale = formatDateWithLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDateWithLocale;
    }

    /**
     * Shared path for formatDate, formatDateDefaultLocale and formatDateDefault, with the same
     * empty-pattern and empty-result rules as formatMillis.
     */
    public static String formatDateWithLocale(Date date, String pattern, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat formatter = getFormatter(pattern, locale);
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058615L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            result = formatter.format(date);
        } catch (IllegalArgumentException unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parses the decoded constant with DEFAULT_PATTERN in the default locale and returns whether
     * date is strictly later. Only ParseException is handled, and it gives false.
     */
    public static boolean isAfterCutoff(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean after;
        try {
            after = date.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058615L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * Goes through formatDate, so the default locale and DEFAULT_PATTERN apply.
     */
    public static String formatDateDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatDate = formatDate(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * True only when the parsed reference time is strictly earlier than millis. A reference at
     * 1000 ms gives true for millis 2000 and false for millis 1000. A parse failure or a null
     * parsed date gives false.
     */
    public static boolean isOlderThan(long millis) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAfter = false;
        try {
            Date date = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date != null && date.getTime() < millis) {
                isAfter = true;
            }
        } catch (ParseException unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAfter;
    }
}
