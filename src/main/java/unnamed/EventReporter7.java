package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter7 {

    private EventReporter7() {
    }

    public static EventBuilder create(String eventName) {
        return new EventBuilder(eventName);
    }

    public static final class EventBuilder {

        private final String eventName;
        private final JSONObject properties = new JSONObject();

        EventBuilder(String eventName) {
            this.eventName = eventName;
        }

        public EventBuilder put(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventBuilder dispatch(String key, String value) {
            return put(key, value);
        }

        public EventBuilder report(ContentConfig config) {
            if (config != null) {
                ReportFieldFiller.addContentConfig(this, config);
            }
            return this;
        }

        public EventBuilder attach(ContentConfig config) {
            return report(config);
        }

        public EventBuilder withConfig(ContentConfig config) {
            return report(config);
        }

        public EventBuilder withContent(ContentConfig config) {
            return report(config);
        }

        public EventBuilder setConfig(ContentConfig config) {
            return report(config);
        }

        public EventBuilder setContentConfig(ContentConfig config) {
            return report(config);
        }

        public void send() {
            ReportFieldFiller.addDeviceInfo(this);
            AnalyticsReporter.getInstance(AppBootstrap.getApplication()).sendEvent(eventName, properties);
        }

        public void report() {
            send();
        }

        public void commit() {
            send();
        }
    }
}
