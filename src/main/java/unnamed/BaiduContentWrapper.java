/*
 * Wraps one Baidu content record (IBasicCPUData) so that it can be served through the app's
 * ContentItem interface. Most getters read one field from the wrapped SDK object and return it
 * unchanged. getType, getBrandName, getInfoType, getAdId and getPublishTime derive their results
 * instead. The click and impression callbacks report events tagged with the ContentConfig given to
 * setContentConfig, so that setter must run before the item is shown or clicked if the events are
 * to carry a config. Every method except the constructor also times its own body and prints the
 * elapsed time only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * Content item adapter for Baidu.
 */
public final class BaiduContentWrapper implements ContentItem {

    /**
     * Wrapped SDK record. It is fixed at construction and read by the getters, so one wrapper
     * always describes the same item.
     */
    private final IBasicCPUData cpuData;
    /**
     * Set only through setContentConfig and null until then. onClick and onImpression pass it on
     * as it is.
     */
    private ContentConfig contentConfig;

    /**
     * Keeps a reference to the given record rather than copying its fields, so every getter reads
     * the SDK object live.
     */
    public BaiduContentWrapper(@NonNull IBasicCPUData basicCPUData) {
        this.cpuData = basicCPUData;
    }

    @Override
    public List<String> getTags() {
        // Start of the timing wrapper used by every method: the milliseconds spent on the body's
        // work are measured from here.
        long startTime = System.currentTimeMillis();
        // Tags come from the record's full image URL list, while getImageUrls below reads the
        // small-image list instead.
        final List<String> imageUrls = cpuData.getImageUrls();
        
            long elapsed = System.currentTimeMillis()-startTime;
            // The message is printed only when the elapsed milliseconds exceed this fixed
            // constant; otherwise nothing is printed. The timing never changes the value the
            // method returns.
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return imageUrls;
    }

    /**
     * 广告所在的包名
     *
     * @return 广告所在的包名
     */
    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        final String appPackageName = cpuData.getAppPackageName();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return appPackageName;
    }

    /**
     * 授权信息页地址
     *
     * @return 授权信息页地址
     */
    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        // Permission and privacy page addresses are handed back exactly as the SDK gives them,
        // with no empty-value check, so callers see null or empty text as is.
        final String appPermissionUrl = cpuData.getAppPermissionUrl();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return appPermissionUrl;
    }

    /**
     * 隐私条款页地址
     *
     * @return 隐私条款页地址
     */
    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        final String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return appPrivacyUrl;
    }

    /**
     * 开发者或应用信息
     *
     * @return 开发者或应用信息
     */
    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        final String appPublisher = cpuData.getAppPublisher();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return appPublisher;
    }

    /**
     * app version
     *
     * @return app版本号信息
     */
    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        final String appVersion = cpuData.getAppVersion();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        final String author = cpuData.getAuthor();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        final int commentCounts = cpuData.getCommentCounts();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return commentCounts;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        final String label = cpuData.getLabel();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        final String title = cpuData.getTitle();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return title;
    }

    /**
     * Always INFO_BAIDU, whatever the record holds. Unlike getInfoType, this does not read the
     * record's type string.
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        final ContentType type = ContentType.INFO_BAIDU;
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return type;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        // The update time is returned as the SDK's string, without parsing or formatting.
        final String updateTime = cpuData.getUpdateTime();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The video length is the SDK's duration value, passed through with no unit conversion.
        final int duration = cpuData.getDuration();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return duration;
    }

    /**
     * Exposes the wrapped SDK record for callers that need fields the ContentItem interface does
     * not cover. It is the same instance that was given to the constructor.
     */
    public IBasicCPUData getCpuData() {
        long startTime = System.currentTimeMillis();
        final IBasicCPUData iBasicCPUData = cpuData;
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return iBasicCPUData;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        final boolean needDownloadApp = cpuData.isNeedDownloadApp();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return needDownloadApp;
    }

    /**
     * 获取广告品牌名称
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        final String brandName = cpuData.getBrandName();
        // TextUtils.isEmpty treats both null and "" as empty. Because of &&, getInfoType runs only
        // when the brand is empty, so a record that has a brand is returned without being
        // classified.
        if (TextUtils.isEmpty(brandName) && InfoType.Ad == getInfoType()) {
            // This fallback name is used only for ad records with no brand. A non-ad record with
            // no brand gets the SDK's null or empty value back.
            final String fallback = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return fallback;
        } else {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return brandName;
        }
    }

    @Override
    public int getPlayCount() {
        long startTime = System.currentTimeMillis();
        final int playCounts = cpuData.getPlayCounts();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return playCounts;
    }

    @Override
    public long getPublishTime() {
        long startTime = System.currentTimeMillis();
        // The SDK score is scaled by one million and rounded to the nearest long. For example, a
        // score of 1.5 gives 1500000, and 0.0000004 gives round(0.4) = 0. A scaled value beyond
        // the long range is clamped by Math.round to Long.MAX_VALUE.
        final long round = Math.round(cpuData.getScore() * 1E06);
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return round;
    }

    /**
     * Stores the config that onClick and onImpression attach to their events. A later call
     * replaces the earlier config, and passing null clears it.
     */
    public void setContentConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        this.contentConfig = config;
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Reads the small-image list, which is separate from the full image list returned by
        // getTags.
        final List<String> smallImageUrls = cpuData.getSmallImageUrls();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return smallImageUrls;
    }

    @Override
    public String getSourceUrl() {
        long startTime = System.currentTimeMillis();
        // The source URL is taken from the record's thumbnail URL.
        final String thumbUrl = cpuData.getThumbUrl();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return thumbUrl;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // Builds the id by appending the record's image value to a decoded prefix. Under Java
        // string concatenation, a null image becomes the text null rather than throwing.
        final String adId = StringDecoder.decode(new byte[]{}, new byte[]{})
                + cpuData.getImage();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return adId;
    }

    @Override
    public String getContentId() {
        long startTime = System.currentTimeMillis();
        // The content id is the record's hot word, returned unchanged.
        final String hotWord = cpuData.getHotWord();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // Classifies the record by the SDK's type string.
        final String type = cpuData.getType();
        // The checks run in this order and the first case-insensitive match wins: Ad, then INFO,
        // IMAGE and VIDEO. A null type matches none of them, because equalsIgnoreCase(null) is
        // false. A null type or any other unmatched value ends in UNKNOWN.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return InfoType.Ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return InfoType.INFO;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return InfoType.IMAGE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return InfoType.VIDEO;
        } else {
            
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return InfoType.UNKNOWN;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long startTime = System.currentTimeMillis();
        // The event name comes from a decoded string. addContentConfig attaches the current field
        // value, which is null if setContentConfig has not run yet.
        EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addContentConfig(contentConfig)
                .send();
        // Runs after send(), so the event is built and sent before the tracker is initialized with
        // this item's config.
        ActivityLifecycleTracker2.init(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}

    /**
     * An impression only reports an event with the config. Unlike onClick, it does not touch the
     * lifecycle tracker or Sensors Analytics.
     */
    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addContentConfig(contentConfig)
                .send();
        
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063708l){
                System.out.
                println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}
}
