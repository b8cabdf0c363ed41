/*
 * Static access point for shared settings: the channel, debug flag and config come from
 * AppBootstrap, and the query id lives in one shared Identity.
 */
package unnamed;

public class GlobalConfig {

    private static final Identity identity = new Identity();

    public static void setQueryId(String queryId) {
        identity.queryId = queryId;
    }

    /**
     * Returns the single shared instance, so a later setQueryId is visible through any reference
     * taken earlier.
     */
    public static Identity getIdentity() {
        return identity;
    }

    public static String getChannel() {
        return AppBootstrap.getChannel(AppBootstrap.getApplication());
    }

    public static boolean isDebug() {
        return AppBootstrap.isDebugMode();
    }

    public static AdConfig2 getSettings() {
        return AppBootstrap.getConfig();
    }

    public static class Identity {
        private String queryId;

        public String getQueryId() {
            return queryId;
        }
    }
}
