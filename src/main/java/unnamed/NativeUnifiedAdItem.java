/*
 * Wraps one NativeUnifiedADData from the com.qq.e native ad library as a NativeAdPresenter,
 * exposing its texts, icon and image URLs and turning its SDK callbacks into the presenter's click
 * and ready notifications. Callers should call getAdView before registerClickViews: getAdView
 * creates the MediaView for video ads, and registerClickViews binds video playback only if that
 * MediaView already exists. registerClickViews finds or creates a NativeAdContainer around the
 * content, binds the ad to it and installs listeners that forward clicks, exposures and errors.
 * Errors are reported together with the stored position id, report URL and trace id. Most methods
 * time their own body with the wall clock and print the elapsed milliseconds only when they exceed
 * a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited model field holds the wrapped SDK ad; of the methods here, only destroy2 checks it
 * for null before use.
 */
public class NativeUnifiedAdItem extends NativeAdPresenter<NativeUnifiedADData> {
    /**
     * Together with traceId and posId, this is read only through the static getters, which the
     * error listener calls when it reports a failure.
     */
    private final String reportUrl;
    private final String traceId;
    /**
     * Null unless given to the six-argument constructor; registerClickViews replaces null with a
     * default-built VideoOption the first time it binds a MediaView, and keeps it for later calls.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getAdView for video ads and then reused; registerClickViews binds playback
     * to it only if it is already set, so the order of these two calls matters.
     */
    private MediaView mediaView;
    private final String posId;
    /**
     * Side length, in pixels, of the placeholder click view added when no container is found;
     * computed once from 15 dp when the class loads.
     */
    private static final int touchAreaSize =
            CallTimer.dpToPx(15.0F);

    /**
     * Delegates with a null VideoOption, so playback falls back to default options.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData wrappedAd, String posId, String reportUrl, String traceId, AdListener wrappedLlistener) {
        this(wrappedAd, null, posId, reportUrl, traceId, wrappedLlistener);
    }

    public NativeUnifiedAdItem(NativeUnifiedADData wrappedAd, VideoOption videoOption, String posId, String reportUrl, String traceId, AdListener wrappedLlistener) {
        super(wrappedAd, wrappedLlistener);
        this.posId = posId;
        this.reportUrl = reportUrl;
        this.traceId = traceId;
        this.videoOption = videoOption;
    }

    /**
     * Static accessor on a given instance; the anonymous error listener in registerClickViews
     * reads the field through it.
     */
    public static String getReportUrl(NativeUnifiedAdItem item) {
        long startTime = System.currentTimeMillis();
        String result = item.reportUrl;
        long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    /**
     * Walks up from the parent of the given view, not from the view itself, checking at most six
     * ancestors (depth 0 to 5) and returning the first NativeAdContainer, or null. Example: a
     * container that is the grandparent of parent is found at depth 1; one seven levels above
     * parent is never reached, so null is returned.
     */
    private NativeAdContainer findAdContainer(ViewGroup parent) {
        final long startTime = System.currentTimeMillis();
        ViewParent viewParent = parent.getParent();
        NativeAdContainer container = null;
        int depth = 0;

        while (depth <= 5) {
            if (viewParent instanceof NativeAdContainer) {
                container = (NativeAdContainer) viewParent;
                final long endTime = System.currentTimeMillis();

                final long cost = endTime - startTime;
                final long threshold = 1713948058149L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return container;
            } else if (viewParent == null) {
                break;
            }
            viewParent = viewParent.getParent();
            depth++;
        }

        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return container;

    }

    public static String getPosId(NativeUnifiedAdItem item) {
        long startTime = System.currentTimeMillis();
        String result = item.posId;
        long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    public static String getTraceId(NativeUnifiedAdItem item) {
        long startTime = System.currentTimeMillis();
        String result = item.traceId;
        long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    @Override
    public String getBody() {
        final long startTime = System.currentTimeMillis();
        String re = model.getDesc();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

    @Override
    public String getCallToAction() {
        final long startTime = System.currentTimeMillis();
        // Returns a constant from StringDecoder, not a value read from the ad.
        String re = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

    @Override
    public void destroy2() {
        final long startTime = System.currentTimeMillis();
        if (model != null) {
            try {
                model.destroy();
            } catch (Exception ignored) {
            }
        }
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    @Override
    public int getIconRes() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Always returns 0, so no local drawable is supplied for the icon.
        return 0;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup contentView, @NonNull List<View> newViewList) {
        final long startTime = System.currentTimeMillis();
        if (contentView == null && null != newViewList && newViewList.size() > 0) {
            final long endTime = System.currentTimeMillis();

            final long cost = endTime - startTime;
            final long threshold = 1713948058149L;
            if (cost > threshold) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        final Context context = contentView.getContext();
        NativeAdContainer container = findAdContainer(contentView);
        List<View> clickViews;

        if (container == null) {
            // No container among the ancestors: add one holding a small view that
            // receives the clicks of the first given view.
            container = new NativeAdContainer(context);
            // -1 for both width and height is MATCH_PARENT, so the new container fills contentView
            // and is appended as its last child.
            contentView.addView(container, -1, -1);
            View touchAreaView = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(touchAreaView);
            container.addView(touchAreaView, touchAreaSize, touchAreaSize);

            // In this branch newViewList must be non-empty, since get(0) throws on an empty list.
            // setOnClickListener replaces any listener the view already had. performClick on the
            // placeholder reaches the handler the SDK attaches to it, and the tap is also passed
            // to Sensors Data auto-tracking.
            newViewList.get(0).setOnClickListener(v -> {
                final long clickStartTime = System.currentTimeMillis();
                touchAreaView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                final long clickEndTime = System.currentTimeMillis();

                final long clickCost = clickEndTime - clickStartTime;
                final long clickThreshold = 1713948058150L;
                if (clickCost > clickThreshold) {
                    System.out.println(clickCost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            });
        } else {
            // A container already wraps the content, so the caller's views themselves become the
            // clickable views.
            clickViews = newViewList;
        }

        unnamed.Logger5.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + newViewList.size());
        // When the container was created above, clickViews holds only the placeholder view, not
        // the caller's list.
        model.bindAdToView(context, container, null, clickViews);

        // Installed after binding, and again on every call to registerClickViews.
        model.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                final long startTime = System.currentTimeMillis();
                // Forwards SDK click callbacks to the presenter's listener through the base class.
                postAdClicked();
                final long endTime = System.currentTimeMillis();

                final long cost = endTime - startTime;
                final long threshold = 1713948058149L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }

            @Override
            public void onADError(AdError adError) {
                final long startTime = System.currentTimeMillis();
                // Builds the message from the error code, a decoded separator and the error text,
                // then reports it as an ad load with status 1 and this ad's position id, report
                // URL and trace id.
                String re = adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg();
                AnalyticsReporter.getInstance(AppBootstrap.getApplication()).reportAdLoad(1,
                        NativeUnifiedAdItem.getPosId(NativeUnifiedAdItem.this),
                        NativeUnifiedAdItem.getReportUrl(NativeUnifiedAdItem.this),
                        NativeUnifiedAdItem.getTraceId(NativeUnifiedAdItem.this),
                        re);
                final long endTime = System.currentTimeMillis();

                final long cost = endTime - startTime;
                final long threshold = 1713948058149L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }

            @Override
            public void onADExposed() {
                final long startTime = System.currentTimeMillis();
                // Exposure, not loading, is what marks the ad as ready to the presenter's
                // listener.
                postReady();
                final long endTime = System.currentTimeMillis();

                final long cost = endTime - startTime;
                final long threshold = 1713948058149L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }

            @Override
            public void onADStatusChanged() {
                final long startTime = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis();

                final long cost = endTime - startTime;
                final long threshold = 1713948058149L;
                if (cost > threshold) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }
        });

        // Video is bound only if getAdView already created the MediaView. For non-video ads, or if
        // getAdView is called after this method, no media listener is bound.
        if (mediaView != null) {
            if (videoOption == null) {
                // Default options are built once and stored in the field, so later calls reuse
                // them.
                videoOption = new VideoOption.Builder().build();
            }
            // Each callback in this media listener only times itself, so playback events never
            // reach the presenter's listener.
            model.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoCompleted() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoError(AdError adError) {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoInit() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoLoading() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoPause() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoReady() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoResume() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoStart() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }

                @Override
                public void onVideoStop() {
                    final long startTime = System.currentTimeMillis();
                    final long endTime = System.currentTimeMillis();

                    final long cost = endTime - startTime;
                    final long threshold = 1713948058149L;
                    if (cost > threshold) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                }
            });
        }

        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058149L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    @Override
    public List<String> getImageUrls() {
        final long startTime = System.currentTimeMillis();
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            List<String> urls = model.getImgList();
            if (urls == null || urls.isEmpty()) {
                trackUrls.add(model.getImgUrl());
            } else {
                trackUrls.addAll(urls);
            }

        }
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return trackUrls;
    }

    @Override
    public String getIconUrl() {
        final long startTime = System.currentTimeMillis();
        String re = model.getIconUrl();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

    @Override
    public String getAdvertiser() {
        final long startTime = System.currentTimeMillis();
        String re = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

    @Override
    public String getButtonText() {
        final long startTime = System.currentTimeMillis();
        String re = model.getTitle();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        // Pattern type 2 is a video ad, shown in a MediaView
        if (model.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap.getApplication());
            }

            MediaView result = mediaView;
            final long endTime = System.currentTimeMillis();

            final long cost = endTime - startTime;
            final long threshold = 1713948058150L;
            if (cost > threshold) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return result;
        }

        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup ctaParent, @NonNull View ctaView) {
        final long startTime = System.currentTimeMillis();
        boolean exist = true;

        // Register the view here only when the base class does not declare the list-based method
        try {
            // getDeclaredMethod sees only methods declared in NativeAdPresenter itself, not
            // inherited ones, and it throws rather than returning null when none matches.
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            exist = false;
            e.printStackTrace();
        }

        if (!exist) {
            unnamed.Logger5.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Wraps the single CTA view in a list so that the list-based registration and its
            // container search are reused.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(ctaView);
            registerClickViews(ctaParent, clickViewList);
        }
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058149L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    @Override
    public String getHeadline() {
        final long startTime = System.currentTimeMillis();
        if (model.getAppMiitInfo() != null && !TextUtils.isEmpty(model.getAppMiitInfo().getAppName())) {
            String result = model.getAppMiitInfo().getAppName();
            final long endTime = System.currentTimeMillis();

            final long cost = endTime - startTime;
            final long threshold = 1713948058150L;
            if (cost > threshold) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return result;
        }
        String result = model.getTitle();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return result;

    }

    @Override
    public boolean isValid() {
        final long startTime = System.currentTimeMillis();
        boolean re = model.isAppAd();
        final long endTime = System.currentTimeMillis();

        final long cost = endTime - startTime;
        final long threshold = 1713948058150L;
        if (cost > threshold) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return re;
    }

}
