/*
 * Builds and sends analytics events. create returns a ReportBuilder whose JSON parameters are
 * seeded with device info when it is constructed. Callers then add scene, content or single
 * key-value fields and finish with send or flush. send goes through report and doReport to one
 * class-wide EventReporter5 instance that is obtained on first use. flush instead hands the same
 * name and parameters to AnalyticsReporter for the application. Both first log the event name and
 * formatted parameters when Logger3 is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReport {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ReportBuilder create(String eventName) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportBuilder build2 = new ReportBuilder(eventName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063692L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build2;
    }

    /**
     * Shared reporter, obtained on the first doReport call under the class lock and reused by
     * every later call.
     */
    private static EventReporter5 reporter;

    /**
     * Double-checked lazy initialisation: the outer null check skips the lock once the field is
     * set, and the inner check stops two racing threads from both calling getInstance.
     */
    private static void doReport(final String eventName, final JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Lazily obtain the shared reporter instance
        if (reporter == null) {
            synchronized (EventReport.class) {
                try {
                    if (reporter == null) {
                        reporter = EventReporter5.getInstance();
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713948063692L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        reporter.trackEventWithData(eventName, data);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948063692L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point that send uses; it only delegates to doReport.
     */
    public static void report(String eventName, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        doReport(eventName, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063692L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accumulates one event's parameters in a JSONObject. Each with/put method returns this, so
     * calls chain and a null or skipped argument never breaks the chain.
     */
    public static class ReportBuilder {
        private final String eventName;
        private final JSONObject params;

        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Device info is written before any caller field, so a later put with the same key
            // replaces it, because JSONObject.put overwrites existing keys.
            ReportFieldFiller.addDeviceInfo(this);
        }

        /**
         * Sends through the EventReporter5 path. flush sends through AnalyticsReporter instead, so
         * calling both on one builder reports the event twice.
         */
        public void send() {
            long currentTimeMillis = System.currentTimeMillis();
            if (Logger3.isEnabled()) {
                Logger3.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            EventReport.report(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063692L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null scene adds nothing and returns the builder unchanged.
         */
        public ReportBuilder withScene(@Nullable SceneConfig sceneConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            if (sceneConfig == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948063692L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // ReportFieldFiller writes the scene's fields into this builder's params.
            ReportFieldFiller.addSceneConfig(this, sceneConfig);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713948063692L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same contract as withScene: a null config is ignored and the builder is returned.
         */
        public ReportBuilder withContent(@Nullable ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            if (contentConfig == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948063692L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportFieldFiller.addContentConfig(this, contentConfig);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713948063692L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this;
            }
            return this;
        }

        /**
         * Empty or null keys and null values are skipped, so this method never writes a null
         * entry. A JSONException from put, for instance for a NaN or infinite double, is logged
         * and the builder is still returned.
         */
        public ReportBuilder put(@NonNull String paramKey, @Nullable Object paramValue) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(paramKey) && paramValue != null) {
                try {
                    this.params.put(paramKey, paramValue);
                } catch (JSONException e) {
                    Logger3.logThrowable(e);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948063692L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713948063692L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Uses AnalyticsReporter bound to the Application from AppBootstrap instead of the
         * EventReporter5 path that send uses, so the application must already be available when
         * this runs.
         */
        public void flush() {
            long currentTimeMillis = System.currentTimeMillis();
            if (Logger3.isEnabled()) {
                Logger3.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            AnalyticsReporter.getInstance(AppBootstrap.getApplication()).sendEvent(this.eventName, this.params);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063692L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
