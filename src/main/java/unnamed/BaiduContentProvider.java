/*
 * Supplies one kind of content: loadContent starts a feed load for an id, and createFragment
 * builds the fragment that shows it. Both paths use the same InfoRequest host and ContentConfig,
 * which are fixed at construction, and each sends a report event tagged with that config.
 * onDestroy drops the context, so loadContent must run before it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentFactory {
    private Context context;
    private final com.talratra.guang.content.base.model.ContentConfig config;
    /**
     * Request settings shared by every loader and fragment this provider creates; its enabled flag
     * also gates the lock-screen call in createFragment.
     */
    private final InfoRequest host;
    private Map<String, CpuFeedLoader> loaders;

    public BaiduContentProvider(Context context, InfoRequest cacheConfig2, ContentConfig contentConfig) {
        this.context = context;
        this.config = contentConfig;
        this.host = cacheConfig2;
    }

    @Override
    public void loadContent(String id, ContentLoadCallback contentLoadCallback) {
        long j = java.lang.System.currentTimeMillis();
        Logger3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        // An empty or null id logs an error and returns early, so no load starts, no report is
        // sent and the callback is never handed on.
        if (TextUtils.isEmpty(id)) {
            Logger3.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            j = java.lang.System.currentTimeMillis() - j;
            if (j > 1713948063709L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each call builds a fresh loader whose request factory captures host, config and id, and
        // the provider keeps no handle to it.
        new CpuFeedLoader(this.context, new CpuAdRequestFactory(this.host, this.config, id), contentLoadCallback).startLoading();
        ReportKit.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setConfig(this.config).send();
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063709L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String id) {
        long j = java.lang.System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // Config goes in as a Serializable and id as a string, and both are in the bundle before
        // setArguments attaches it.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        fragment.setArguments(bundle);
        // Runs after setArguments, so the fragment already holds its config and id when it
        // receives the host.
        fragment.loadInfo(this.host);
        ReportKit.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setConfig(this.config).send();
        // Only an enabled host lets the ad SDK's activity show over the lock screen.
        if (this.host.getEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063709L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public ContentType getType() {
        long j = java.lang.System.currentTimeMillis();
        ContentType contentType = ContentType.INFO_BAIDU;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063709L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void onDestroy() {
        long j = java.lang.System.currentTimeMillis();
        if (this.loaders != null) {
            this.loaders.clear();
            this.loaders = null;
        }
        // After this, a loadContent call would pass a null context to the loader.
        this.context = null;
        j = java.lang.System.currentTimeMillis() - j;
        if (j > 1713948063709L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
