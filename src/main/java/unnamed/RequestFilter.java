/*
 * Decides, as one link in a chain of AdModel filters, whether an ad request path should be
 * stopped. filter reads a path list from the DeviceInfo4 service and fields of the config JSON. It
 * returns true when a path-specific rule or the list matches, and otherwise defers to the next
 * filter passed to the constructor.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RequestFilter implements AdModel {

    /**
     * May be null, in which case requests not stopped here give false.
     */
    private final AdModel next;

    public RequestFilter(AdModel next) {
        this.next = next;
    }

    @Override
    public boolean filter(String adRequestPath, JSONObject config) {
        long startTime = System.currentTimeMillis();

        DeviceInfo4 logReporter = ServiceLocator2.get(DeviceInfo4.class);
        List<String> adPaths = logReporter.getFilterList();

        int value = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True only when the integer field is 0 or absent and the boolean field is false or
        // absent.
        boolean unset = value == 0 && !config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean listed = adPaths != null && adPaths.size() > 0 && adPaths.contains(adRequestPath);
        boolean listedNotOk = listed && config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;

        boolean matchesListRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adRequestPath);
        boolean matchesUnsetRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adRequestPath);
        boolean matchesCodeRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adRequestPath);

        // A path matching none of the three rules is blocked whenever it is listed. A path that
        // matches a rule is blocked only by that rule's own condition, so a listed path under the
        // code rule with a code of 200 falls through to the next filter.
        if (!matchesUnsetRule && !matchesCodeRule && !matchesListRule) {
            // Paths without a specific rule are blocked whenever they are listed
            if (listed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if ((matchesUnsetRule && unset)
                || (matchesCodeRule && listedNotOk)
                || (matchesListRule && listed)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean shouldBlock = next != null && next.filter(adRequestPath, config);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shouldBlock;
    }
}
