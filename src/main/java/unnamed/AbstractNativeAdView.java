/*
 * Binds one native ad's data into an inflated layout and hands the filled views to the ad data
 * object for display and click registration. The constructor inflates the subclass layout into
 * rootView without attaching it, then calls initBanner, which sets an ImageLoadListener2 as
 * listener when a main image view exists. Callers set fallback texts, shake and type flags through
 * the setters, then call setNativeDate to fill the title, tag, subtitle, news title and image
 * views, notify the listener, add a shake layer if enabled, and register the views. Subclasses
 * supply views through getters; a null view is skipped everywhere except the banner container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdView implements IAdView2 {
    public static final boolean DEBUG_ENABLED = true;

    public static final boolean FLAG_DISABLED = false;
    public ViewGroup rootView;
    private Context context;
    private boolean shakeEnabled;
    public boolean shown;
    /**
     * Only the value 51 is checked, in setNativeDate, to choose the overlay shake layer.
     */
    private int adType;
    public boolean closable;
    public boolean imageEnabled;
    public INativeAdListener listener;

    /**
     * Filled by setExtras and used by getFallbackText when the ad has no headline or body.
     */
    private String defaultTitle;
    private String defaultDesc;

    public AbstractNativeAdView(Context context, ViewGroup container) {
        // getContext returns this application context, while the inflated views keep the context
        // passed in.
        this.context = context.getApplicationContext();
        // With attachToRoot false the container only supplies layout params, so the caller must
        // add rootView itself. getLayoutId runs during super construction, so overrides must not
        // rely on subclass fields.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        // Runs before any setter, so a listener set later through setListener replaces the one
        // installed here.
        initBanner();
    }

    /**
     * Uses the ad body, or the shared fallback text when the body is null or empty.
     */
    private String getDescription(NativeAdPresenter<?> data) {
        long start = System.currentTimeMillis();
        String desc = data.getBody();
        if (TextUtils.isEmpty(desc)) {
            desc = getFallbackText();
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Uses the headline with the same fallback as getDescription, so an ad with neither headline
     * nor body shows the same fallback in both views.
     */
    private String getTitle(NativeAdPresenter<?> data) {
        long start = System.currentTimeMillis();
        String title = data.getHeadline();
        if (TextUtils.isEmpty(title)) {
            title = getFallbackText();
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }

        return title;
    }

    private String getFallbackText() {
        long start = System.currentTimeMillis();
        // Prefers defaultTitle and falls to defaultDesc only when the title is null or empty; both
        // stay null until setExtras gets a non-empty map.
        String finalText = TextUtils.isEmpty(defaultTitle) ? defaultDesc : defaultTitle;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return finalText;
    }

    /**
     * Adds the shake layer as a sibling of the banner container, matching its size and position.
     * The work waits for the next global layout because measured size and position are only valid
     * after layout.
     */
    private void showShakeLayer() {
        long start = System.currentTimeMillis();
        Logger.d(null, Xor.decrypt(new byte[]{}, new byte[]{}));
        ViewGroup container = getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start1 = System.currentTimeMillis();
                // Removing the listener first makes the layer get added once, not on every later
                // layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must already sit in a ViewGroup parent when this layout pass runs.
                ViewGroup parent = (ViewGroup) container.getParent();

                // 摇一摇图层与广告容器同尺寸、同位置
                View shakeView = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The measured width and height are copied as fixed pixel sizes, so the layer does
                // not follow later resizes of the container.
                parent.addView(shakeView, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                // getX and getY include translation, so the layer lands where the container is
                // currently drawn.
                shakeView.setX(container.getX());
                shakeView.setY(container.getY());
                long wastedTime = System.currentTimeMillis() - start1;
                if (wastedTime > 1713948058589L) {
                    System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map leaves earlier fallback values unchanged; a missing key sets that value
     * to null. It must run before setNativeDate to affect the texts.
     */
    public void setExtras(Map<String, String> extras) {
        long start = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            defaultTitle = extras.get(Xor.decrypt(new byte[]{}, new byte[]{}));
            defaultDesc = extras.get(Xor.decrypt(new byte[]{}, new byte[]{}));
            Logger.d(Xor.decrypt(new byte[]{}, new byte[]{}), Xor.decrypt(new byte[]{}, new byte[]{})
                    + defaultTitle + Xor.decrypt(new byte[]{}, new byte[]{})
                    + defaultDesc);
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(INativeAdListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs a listener only when getMainImageView returns a view; otherwise the listener stays
     * null until a setter supplies one.
     */
    public void initBanner() {
        long start = System.currentTimeMillis();
        ImageView imageView = getMainImageView();
        if (imageView != null) {
            setListener(new ImageLoadListener2(imageView));
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> views, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = this.context;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setShown(boolean shown) {
        long start = System.currentTimeMillis();
        this.shown = shown;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(int adType) {
        long start = System.currentTimeMillis();
        this.adType = adType;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setClosable(boolean closable) {
        long start = System.currentTimeMillis();
        this.closable = closable;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        long start = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return (T) rootView;
    }

    /**
     * Null views are skipped but duplicates are not removed, so one view returned by two getters
     * is added twice.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> clicks = new ArrayList<>();
        addIfNotNull(clicks, getSubtitleView());
        addIfNotNull(clicks, getBannerContainer());
        addIfNotNull(clicks, getImageView());
        addIfNotNull(clicks, getTitleView());
        addIfNotNull(clicks, getNewsTitleView());
        addIfNotNull(clicks, getContainerView());
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return clicks;
    }

    @Override
    public void setImageEnabled(boolean imageEnabled) {
        long start = System.currentTimeMillis();
        this.imageEnabled = imageEnabled;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public INativeAdListener getListener() {
        long start = System.currentTimeMillis();
        INativeAdListener listener = this.listener;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> data) {
        long start = System.currentTimeMillis();
        Logger.id(null, Xor.decrypt(new byte[]{}, new byte[]{}));
        if (data == null) {
            long wastedTime = System.currentTimeMillis() - start;
            if (wastedTime > 1713948058589L) {
                System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView title = getTitleView();
        if (title != null) {
            title.setText(getTitle(data));
        }
        // The description view shows the ad code, not the body, and is hidden when the code is
        // empty.
        TextView desc = getDescView();
        if (desc != null) {
            String adCode = data.getCode();
            if (TextUtils.isEmpty(adCode)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(adCode);
            }
        }
        int iconId = data.getIconRes();
        // 注意这里默认为0，不为0则证明有图片资源
        if (iconId != 0) {
            ImageView tag = getTagImageView();
            if (tag != null) {
                tag.setImageResource(data.getIconRes());
            }
            ViewUtils2.show(tag);
        } else if (!TextUtils.isEmpty(data.getAdSource())) {
            ImageView tag = getTagImageView();
            if (tag != null) {
                ImageLoader2.getImageLoader().loadImage(data.getAdSource(), tag, ImageLoaderHelper.getConfig());
            }
            ViewUtils2.show(tag);
        } else {
            ViewUtils2.hide(getTagImageView());
        }
        TextView subtitle = getSubtitleView();
        if (subtitle != null) {
            subtitle.setText(data.getAdvertiser());
        }
        TextView newsTitle = getNewsTitleView();
        if (newsTitle != null) {
            newsTitle.setText(getDescription(data));
        }
        // The listener sees the data after the text and tag views are filled but before the shake
        // layer, image loading and registration.
        if (listener != null) {
            listener.onDataBound(data);
        }
        // A dedicated shake container gets the layer inflated directly into it; without one, only
        // ad type 51 gets the measured overlay, and other types get no shake layer.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (adType == 51) {
                showShakeLayer();
            }
        }
        ImageView img = getImageView();
        if (img != null) {
            // The icon URL wins; if it is empty the first image URL is used, so an empty icon with
            // images a and b loads a.
            String iconPath = data.getIconUrl();
            if (TextUtils.isEmpty(iconPath)) {
                List<String> imagePaths = data.getImageUrls();
                if (imagePaths != null && imagePaths.size() > 0) {
                    iconPath = imagePaths.get(0);
                }
            }
            if (iconPath != null) {
                img.setVisibility(View.VISIBLE);
                ImageLoader2.getImageLoader().loadImage(iconPath, img, ImageLoaderHelper.getConfig());
            } else {
                // 隐藏图片但是尽量保持位置
                img.setVisibility(View.INVISIBLE);
            }
        }
        // Used without a null check, so every subclass must return a container. The tags let
        // whoever holds the container read back the layout id and this renderer.
        ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        // 注册广告
        List<View> clickViews = collectClickViews();
        ViewGroup rootView = getRootView();
        // The presenter receives this view first, then shows into the container inside rootView,
        // then registers the collected click views on the container.
        data.setAdInfo(this);
        data.show(container, rootView);
        data.registerViews(container, clickViews);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058589L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Both render setters replace the single listener, so the last call wins over the other and
     * over the one from initBanner.
     */
    public void setImageRender(INativeAdListener render) {
        setListener(render);
    }

    public void setBannerRender(INativeAdListener render) {
        setListener(render);
    }
}
