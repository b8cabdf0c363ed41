/*
 * Wraps a user's compliance degree in a one-key JSONObject and passes it to
 * SensorsTracker.setProfile; any exception is silently dropped.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportCompliance(String userComplianceDegree) {
        try {
            JSONObject opt = new JSONObject();
            opt.put(complianceKey, userComplianceDegree);
            SensorsTracker.setProfile(opt, false);
        } catch (Exception e) {
        }
    }
}
