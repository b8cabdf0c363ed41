/*
 * Collects request settings through a fluent Builder and wraps that builder in an AdRequestConfig.
 * Each setter stores its argument and returns the same builder, so calls chain in any order and a
 * repeated setter keeps only its last value. build() neither checks nor copies anything, and the
 * config keeps a reference to the builder itself.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.List;
import java.util.concurrent.Callable;

public class AdRequestConfig {

    /**
     * Holds the live builder, not a snapshot. Setter calls made on the builder after build()
     * therefore show through this config, and two configs built from one builder share all their
     * values.
     */
    private final Builder builder;

    /**
     * Private, so instances come only from Builder.build().
     */
    private AdRequestConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns a fresh builder on each call; use one builder per config, because configs built from
     * a shared builder change together.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Fields never set keep Java defaults: null for references, 0 for the int fields isReward,
     * appIdKey, enabled, isMuted and dialogContent, and false for endTime and callbackClass.
     */
    public static class Builder {
        private String creativeId;
        private int isReward;
        private String trackIds;
        private String iconUrl;
        private String imageUrl;
        private String minPrice;
        private String isTopView;
        private String closeText;
        private String channel;
        private String placementId;
        private int appIdKey;
        private int enabled;
        private String appName;
        private Callable<String> extraData;
        private String isLogEnabled;
        private String impressionUrl;
        private String adPosition;
        private String adTag;
        private String cacheLimit;
        private String requestClass;
        private String slotId;
        private String appKeyName;
        private String strategy;
        private String errorText;
        private String sourceType;
        private String showPopup;
        private String successText;
        private boolean endTime;
        private Class<?> activityClass;
        private boolean callbackClass;
        private int isMuted;
        private int dialogContent;
        private List<String> skipText;
        private AdStrategy maxPrice;
        private String fallbackKey;
        private String extraConfig;
        private String extraInfo;
        /**
         * isRecorded holds an array of LogConfigE, not a flag.
         */
        private LogConfigE[] isRecorded;
        private String meteorAppId;

        public Builder creativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        /**
         * isReward is an int, so any int is accepted; the builder doesn't limit it to 0 or 1.
         */
        public Builder isReward(int isReward) {
            this.isReward = isReward;
            return this;
        }

        public Builder trackIds(String trackIds) {
            this.trackIds = trackIds;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder minPrice(String minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public Builder isTopView(String isTopView) {
            this.isTopView = isTopView;
            return this;
        }

        public Builder closeText(String closeText) {
            this.closeText = closeText;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Kept apart from slotId and adPosition; setting one of them leaves the others untouched.
         */
        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder appIdKey(int appIdKey) {
            this.appIdKey = appIdKey;
            return this;
        }

        public Builder enabled(int enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Stores the Callable without calling it, so its value is computed only when a reader
         * calls it, and it may differ between reads.
         */
        public Builder extraData(Callable<String> extraData) {
            this.extraData = extraData;
            return this;
        }

        public Builder isLogEnabled(String isLogEnabled) {
            this.isLogEnabled = isLogEnabled;
            return this;
        }

        public Builder impressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
            return this;
        }

        public Builder adPosition(String adPosition) {
            this.adPosition = adPosition;
            return this;
        }

        public Builder adTag(String adTag) {
            this.adTag = adTag;
            return this;
        }

        public Builder cacheLimit(String cacheLimit) {
            this.cacheLimit = cacheLimit;
            return this;
        }

        public Builder requestClass(String requestClass) {
            this.requestClass = requestClass;
            return this;
        }

        public Builder slotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder appKeyName(String appKeyName) {
            this.appKeyName = appKeyName;
            return this;
        }

        public Builder strategy(String strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder errorText(String errorText) {
            this.errorText = errorText;
            return this;
        }

        public Builder sourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder showPopup(String showPopup) {
            this.showPopup = showPopup;
            return this;
        }

        public Builder successText(String successText) {
            this.successText = successText;
            return this;
        }

        public Builder endTime(boolean endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Stores a Class object, not an instance; nothing here checks that it is an Activity
         * subclass.
         */
        public Builder activityClass(Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder callbackClass(boolean callbackClass) {
            this.callbackClass = callbackClass;
            return this;
        }

        public Builder isMuted(int isMuted) {
            this.isMuted = isMuted;
            return this;
        }

        public Builder dialogContent(int dialogContent) {
            this.dialogContent = dialogContent;
            return this;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show through the
         * built config.
         */
        public Builder skipText(List<String> skipText) {
            this.skipText = skipText;
            return this;
        }

        /**
         * Takes an AdStrategy object, and the stored value is that strategy instance, not a
         * number.
         */
        public Builder maxPrice(AdStrategy maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        public Builder fallbackKey(String fallbackKey) {
            this.fallbackKey = fallbackKey;
            return this;
        }

        public Builder extraConfig(String extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Keeps the caller's array by reference, as skipText does; a null array is stored as is.
         */
        public Builder isRecorded(LogConfigE[] isRecorded) {
            this.isRecorded = isRecorded;
            return this;
        }

        public Builder meteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }

        /**
         * Can be called repeatedly, and every result wraps this same builder.
         */
        public AdRequestConfig build() {
            return new AdRequestConfig(this);
        }
    }
}
