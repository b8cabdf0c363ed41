/*
 * Gives every callback of the Baidu NativeCPUManager.CPUAdListener a default body, so subclasses
 * can override only the events they care about. onAdLoaded and onAdError do nothing but a timing
 * check. The dislike and both video-download callbacks write a tagged warning log. Each method
 * times its own body and prints the duration only past one shared fixed threshold.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * @ClassName: CpuAdListenerAdapter
 * @Description: 百度CPU广告监听器接口适配器实现
 */
public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {

    /**
     * By default the loaded list is ignored, so a subclass that needs the content must override
     * this method.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> iBasicCPUDataList) {
        long t = System.currentTimeMillis();
        long consume = System.currentTimeMillis() - t;
        // The duration is printed only when it exceeds this threshold, and all five callbacks use
        // the same value.
        if (consume > 1713948063711L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * By default errors are dropped: neither the message nor the code is logged or rethrown.
     */
    @Override
    public void onAdError(String msg, int errorCode) {
        long t = System.currentTimeMillis();
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948063711L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int index, String msg) {
        long t = System.currentTimeMillis();
        // Only the message is appended to the log; the index of the disliked item is not recorded.
        Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948063711L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long t = System.currentTimeMillis();
        // Download success is logged at warning level, the same call used for failure below.
        Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948063711L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long t = System.currentTimeMillis();
        // A failed download only produces a log line; no retry or error is raised from here.
        Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948063711L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
