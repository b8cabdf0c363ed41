/*
 * Fluent event builder: create returns an EventBuilder over EventReport.ReportBuilder, and every
 * setter returns that same builder typed as EventBuilder so calls chain. All the content-config
 * aliases end in addContentConfig, and report and commit both end in the inherited send.
 */
package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;


public final class EventReporter7 {

    private EventReporter7() {
    }

    public static EventBuilder create(String eventName) {
        return new EventBuilder(eventName);
    }

    public static final class EventBuilder extends EventReport.ReportBuilder {

        EventBuilder(String eventName) {
            super(eventName);
        }

        /**
         * Narrows the return type so chained calls keep EventBuilder methods.
         */
        @Override
        public EventBuilder put(String key, Object value) {
            super.put(key, value);
            return this;
        }

        public EventBuilder putString(String key, String value) {
            return put(key, value);
        }

        /**
         * Calls super.withContent directly, because calling withContent here would re-enter the
         * override below and recurse without end.
         */
        public EventBuilder addContentConfig(ContentConfig config) {
            super.withContent(config);
            return this;
        }

        public EventBuilder attach(ContentConfig config) {
            return addContentConfig(config);
        }

        public EventBuilder withConfig(ContentConfig config) {
            return addContentConfig(config);
        }

        @Override
        public EventBuilder withContent(ContentConfig config) {
            return addContentConfig(config);
        }

        public EventBuilder setConfig(ContentConfig config) {
            return addContentConfig(config);
        }

        public EventBuilder setContentConfig(ContentConfig config) {
            return addContentConfig(config);
        }

        public void report() {
            send();
        }

        public void commit() {
            send();
        }
    }
}
