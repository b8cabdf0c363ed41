/*
 * Loads images through Glide and Lottie animations into views. The loader is chosen from the URL's
 * lowercase suffix or, in loadAnimationAsync, from the server's content type. loadAnimation and
 * preloadMedia send animation URLs to Lottie and the rest to Glide, with loadImage and
 * loadImageWithSize as the Glide path. setupLottieAnimation is the shared Lottie path:
 * loadAnimation(view, url) calls it directly, and loadAnimationWithFallback reaches it through
 * loadAnimationWithCallback. It sets endless looping whenever it starts an animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 图片加载工具类
 */
public class ImageLoader3 {

    /**
     * The suffixes are matched against url.toLowerCase(), so a suffix matches only if it is
     * lowercase itself.
     */
    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String jsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从网站拉动画
     *
     * @param animator
     * @param url
     */
    private static void loadAnimationAsync(LottieAnimationView animator, String url) {
        // Connecting and parsing run through ThreadUtils2.runBackground; each early return leaves
        // the view unchanged.
        ThreadUtils2.runBackground(new Runnable()
        {
            @Override
            public void run() {
                try {

                    java.net.URL u = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) u.openConnection();
                    con.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    con.connect();

                    // A non-null error stream counts as a failed response, and the method gives up
                    // before reading the status code.
                    if (con.getErrorStream() != null) {

                        return;

                    }

                    int responseCode = con.getResponseCode();

                    // Any status other than 200 also ends silently.
                    if (responseCode != HttpURLConnection.HTTP_OK) {

                        return;
                    }

                    String contentType = con.getContentType();

                    // The content type picks the path. The first marker reads the body as a zip
                    // archive and builds the composition from it. The second hands the URL to
                    // Lottie, which fetches it again itself.
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        InputStream inputStream = con.getInputStream();

                        ZipInputStream zipStream = new ZipInputStream(inputStream);

                        // With a null cache key, this composition is built without being stored in
                        // Lottie's composition cache.
                        LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {

                                animator.setComposition(composition);
                                animator.setRepeatCount(ValueAnimator.INFINITE);
                                animator.playAnimation();

                                // Streams and the connection are closed only after the composition
                                // is built, because fromZipStream reads zipStream until then.
                                try {
                                    zipStream.close();
                                    inputStream.close();
                                    con.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        animator.setAnimationFromUrl(url);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.playAnimation();
                        // The connection can be dropped at once, because Lottie makes its own
                        // request for url.
                        con.disconnect();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * JSON-suffix and Lottie-suffix URLs go to Lottie and play with the view's current repeat
     * setting. Any other URL goes through loadImage, since a LottieAnimationView is accepted as an
     * ImageView. An empty url or null animator does nothing.
     */
    public static void loadAnimation(Context context, LottieAnimationView animator, String url) {

        if (!TextUtils.isEmpty(url) && animator != null) {

            if (url.toLowerCase().endsWith(jsonSuffix)) {

                animator.setAnimationFromUrl(url);
                animator.playAnimation();

            } else if (url.toLowerCase().endsWith(lottieSuffix)) {

                animator.setAnimationFromUrl(url);
                animator.playAnimation();

            } else {

                loadImage(context, animator, url);

            }
        }
    }

    /**
     * 带默认图的显示方式
     *
     * @param context 上下文
     * @param imageView 要显示的ImageView
     * @param url 图片路径
     * @param placeholderResId 默认图片
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView,
                                                String url, int placeholderResId) {

        if (!TextUtils.isEmpty(url) && imageView != null) {

            // GIF-suffix URLs cache the original downloaded data on disk and get no error image.
            // For other URLs, placeholderResId is the error and fallback image, so it appears on
            // failure, not while loading.
            if (url.toLowerCase().endsWith(gifSuffix)) {

                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);

                Glide.with(context).load(url).apply(options).into(imageView);

            } else {

                RequestOptions options = new RequestOptions()
                        .error(placeholderResId)
                        .fallback(placeholderResId);

                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }
    }

    /**
     * Lottie动画同步加载
     * @param animator
     * @param url
     */
    public static void loadAnimationBlocking(LottieAnimationView animator, String url) {

        try {

            // fromUrlSync downloads and parses on the calling thread, so the caller blocks until
            // it finishes; any exception is printed and swallowed.
            animator.setComposition(LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), url).getValue());
            animator.playAnimation();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * 带回调的动画加载方式
     * @param animationView 要显示的View
     * @param animationUrl 动画地址url
     * @param fallbackUrl 显示的默认地址，animationUrl为空的时候会加载该地址的资源
     * @param listener 加载结果监听器
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView,
                                                 String animationUrl, String fallbackUrl, LoadCallback listener) {

        // fallbackUrl is used only when animationUrl is empty; it is not a retry after a failed
        // animation load.
        if (!TextUtils.isEmpty(animationUrl)) {

            // The lambdas turn Lottie's loaded and failure events into success and error. A null
            // listener still lets the load run, just unreported.
            setupLottieAnimation(animationView, animationUrl, (composition) -> {

                if (listener != null) {

                    listener.success();
                }

            }, (throwable) -> {

                if (listener != null) {

                    listener.error();
                }
            });

        } else {

            // IMMEDIATE priority moves this request ahead of others waiting in Glide.
            Glide.with(animationView.getContext())
                    .load(fallbackUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            if (listener != null) {

                                listener.error();

                            }

                            // Returning false here and in onResourceReady lets Glide carry on as
                            // usual, such as setting the drawable on the view, after the callback
                            // runs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            if (listener != null) {

                                listener.success();

                            }

                            return false;
                        }
                    })
                    .into(animationView);
        }
    }

    /**
     * 完整地址加载
     *
     * @param view
     * @param url
     */
    public static void loadAnimation(LottieAnimationView view, String url) {

        // No listeners are passed, so an empty url or null view does nothing; otherwise the
        // animation loops forever.
        setupLottieAnimation(view, url, null, null);
    }

    /**
     * 预加载Lottie动画
     * @param url
     */
    public static void preloadAnimation(String url) {
        // 仅缓存不播放。
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }

    /**
     * 预加载媒体
     * @param context 上下文
     * @param animator 引用
     * @param url 资源地址
     */
    public static void preloadMedia(Context context, LottieAnimationView animator, String url) {
        // Needs a non-empty url and a non-null animator. Only the JSON suffix warms Lottie. Every
        // other URL, including one ending in lottieSuffix, is preloaded by Glide.
        if (!TextUtils.isEmpty(url) && animator != null) {
            // 判断资源类型
            if (url.toLowerCase().endsWith(jsonSuffix)) {
                // 加载Lottie动画但不播放
                LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);

            } else {
                // 使用Glide预加载图片资源
                Glide.with(context)
                        .load(url)
                        .preload(); // 只预加载不显示
            }
        }
    }

    /**
     * Does nothing for an empty URL or null view. GIF-suffix URLs add disk caching of the original
     * data.
     */
    public static void loadImageWithSize(Context context, ImageView imageView,
                                         String imgUrl, int width, int height) {

        if (!TextUtils.isEmpty(imgUrl) && imageView != null) {

            RequestOptions options;

            if (imgUrl.toLowerCase().endsWith(gifSuffix)) {

                options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);

            } else {

                options = new RequestOptions();
            }

            // Overrides the size only when both sides are positive. For example, 300 by 0 keeps
            // Glide's own sizing, and so does loadImage's 0 by 0.
            if (width > 0 && height > 0) {

                options = options.override(width, height);
            }

            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String imgUrl) {

        loadImageWithSize(context, imageView, imgUrl, 0, 0);
    }

    /**
     * 加载Lottie动画，主地址为空时加载备用地址
     * @param animationView Lottie动画视图
     * @param primaryUrl 主要动画URL
     * @param fallbackUrl 备用图片URL
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView,
                                                 String primaryUrl,
                                                 String fallbackUrl) {
        // Passes no listener, so the outcome is never reported.
        loadAnimationWithCallback(animationView, primaryUrl, fallbackUrl, null);
    }

    /**
     * 设置动画
     * @param animationView 视图
     * @param animationUrl 地址
     * @param successListener 监听器成功
     * @param errorListener 监听器错误
     */
    public static void setupLottieAnimation(LottieAnimationView animationView, String animationUrl,
                                            LottieOnCompositionLoadedListener successListener, LottieListener<Throwable> errorListener) {

        // An empty URL or null view returns without touching the view or calling either listener.
        if (!TextUtils.isEmpty(animationUrl) && animationView != null) {

            animationView.setAnimationFromUrl(animationUrl);

            // setFailureListener replaces any earlier failure listener, but the success listener
            // is added, so repeated calls on one view pile up success listeners.
            if (errorListener != null) {
                animationView.setFailureListener(errorListener); // 设置失败监听器
            }

            if (successListener != null) {
                animationView.addLottieOnCompositionLoadedListener(successListener);
            }

            // Repeat and play are set right after the URL load starts, before the composition has
            // arrived.
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.playAnimation();
        }
    }
}
