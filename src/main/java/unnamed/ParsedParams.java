/*
 * Extracts request values from a string map into fields that are fixed after construction. The
 * constructor first picks token, diff and message out of the map by key. It then splits diff into
 * parts and uses each part's prefix to pick sessionId, channel, version or extra. With
 * isNeedReplace set, each prefixed value is also trimmed by cleanValue. A null map or a missing
 * diff leaves the unset fields null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedParams {

    private String version;
    private String token;
    private String diff;
    private String message;
    private String sessionId;
    private String channel;
    private String extra;

    /**
     * Map keys are unique, so each of token, diff and message is assigned at most once. Keys that
     * match none of them are ignored.
     */
    public ParsedParams(Map<String, String> params, boolean isNeedReplace) {
        if (params == null) {
            return;
        }
        for (String k : params.keySet()) {
            if (TextUtils.equals(k, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                token = params.get(k);
            } else if (TextUtils.equals(k, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                diff = params.get(k);
            } else if (TextUtils.equals(k, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                message = params.get(k);
            }
        }
        // Without diff there is nothing to split, so sessionId, channel, version and extra stay
        // null.
        if (diff == null) {
            return;
        }
        // The diff value holds several prefixed parts; each prefix selects a field.
        String[] paramArray = diff.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        // Prefixes are tested in a fixed order and the first match wins. A later part with the
        // same prefix overwrites the earlier value, and parts with no known prefix are dropped.
        // String.split also discards trailing empty parts.
        for (String param : paramArray) {
            if (param.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                // The value is the part's text after the prefix. If the part is exactly the
                // prefix, the value is the empty string.
                sessionId = removePrefix(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        , param);
                sessionId = cleanValue(sessionId, isNeedReplace);
            } else if (param.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                channel = removePrefix(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        , param);
                channel = cleanValue(channel, isNeedReplace);
            } else if (param.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                version = removePrefix(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        , param);
                version = cleanValue(version, isNeedReplace);
            } else if (param.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                extra = removePrefix(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        , param);
                extra = cleanValue(extra, isNeedReplace);
            }
        }
    }

    // Optionally strips a leading marker and the last character of the value.
    private String cleanValue(String value, boolean isNeedReplace) {
        if (isNeedReplace && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                // replaceFirst reads its first argument as a regular expression and removes the
                // first match, which the startsWith check places at the front when the marker has
                // no special characters.
                value = value.replaceFirst(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        , "");
            }
            if (value.endsWith(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            )) {
                // Drops exactly one trailing character, which assumes the end marker is a single
                // character.
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    /**
     * Callers pass only parts that already start with prefix, so the substring starts right after
     * it.
     */
    private String removePrefix(String prefix, String text) {
        return text.substring(prefix.length(), text.length());
    }

    public String getExtra() {
        return extra;
    }

    public String getVersion() {
        return version;
    }

    public String getToken() {
        return token;
    }

    public String getDiff() {
        return diff;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        // Includes version, token, message and diff only; sessionId, channel and extra are not
        // printed.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + version + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + token + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + message + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + diff + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

}
