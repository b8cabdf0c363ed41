/*
 * Pulls an auth result map into four strings. resultStatus and memo are copied straight from the
 * map. authCode and userId are parsed out of its "result" entry, an &-separated list of key=value
 * pairs. A null map, or an empty result, leaves the fields it would fill as null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class SessionConfig {

    private String resultStatus;
    private String memo;
    private String authCode;
    private String userId;

    public SessionConfig(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, result auth_code="A1"&user_id=7&flag with removeBrackets true gives
        // authCode A1 and userId 7. flag has no '=' and is skipped, and a repeated key overwrites
        // the earlier value.
        for (String pair : result.split("&")) {
            // Only the first '=' splits the pair, so a value may itself contain '='.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // A lone " character is kept, because stripping needs at least the two enclosing
            // quotes.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
