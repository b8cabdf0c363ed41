/*
 * On API 19 and later, learns whether the activity's theme or window flags ask for a translucent
 * status bar or navigation bar. It measures both bars through BarConfig and adds a plain
 * placeholder View into the decor view at each translucent bar's position. The placeholders start
 * hidden and tinted with SHADE_COLOR. The public setters then change their colour, drawable,
 * resource, alpha or visibility, each guarded by the matching translucent flag, because a view
 * exists only when its flag was true after construction. A static block fills reflectedValue once
 * by reflection, and BarConfig's nav-bar detection compares that value against two decoded
 * strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 状态栏颜色设置工具
 */
public class TranslucentBarHelper {

    private final BarConfig barConfig;
    private boolean translucentStatus;  //状态栏是否可透明
    private boolean translucentNavigation;  //导航栏是否可透明
    /**
     * Null unless translucentStatus ended up true in the constructor; navBarView follows the same
     * rule with translucentNavigation.
     */
    private View statusBarView; //状态栏View
    private View navBarView;    //导航栏View
    private boolean statusBarEnabled;   //状态栏View是否可见
    private boolean navBarEnabled;  //导航栏View是否可见
    /**
     * ARGB colour: alpha 0x99 (153 of 255, about 60 percent) over black.
     */
    public static final int SHADE_COLOR = 0x99000000;   //蒙版颜色
    @TargetApi(19)
    public TranslucentBarHelper(Activity activity) {
        Window win = activity.getWindow();  //需要设置的窗口
        ViewGroup decorView = (ViewGroup) win.getDecorView();   //获取到这个窗口的根布局
        // Below API 19 both flags stay false, so no views are added and every setter only records
        // state or does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //在API大于等于19时（安卓4.4）才支持设置透明
            TypedArray a = activity.obtainStyledAttributes(new int[] {  //获取这个Activity样式中是否设置过 透明状态栏 和 透明导航栏 （默认false）
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
            // Force flag if we've requested translucent status/nav bar via
            // someone else
            //如果这个窗口已经设置了透明状态栏 或者 透明导航栏 的话，则强制状态栏和导航栏为透明
            final WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // A window flag set in code counts as a request even when the theme attribute said
            // false.
            if((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            if((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }
        // BarConfig receives translucentNavigation before it may be cleared below, so its own
        // translucentNav can stay true on a device without a nav bar.
        barConfig = new BarConfig(activity, translucentStatus, translucentNavigation);
        // Must run before addStatusBarView, which reads translucentNavigation to decide its right
        // margin, and before the nav view would be added.
        if (!barConfig.getHasNavBar()) {    //如果没有导航栏的话，则关闭导航栏透明
            translucentNavigation = false;
        }
        if (translucentStatus) {    //如果状态栏透明，则添加自定义状态栏View到RootView
            addStatusBarView(activity, decorView);
        }
        if (translucentNavigation) {    //如果导航栏透明，则添加自定义导航栏View到RootView
            addNavBarView(activity, decorView);
        }
    }

    /**
     * 设置自定义状态栏View
     * @param context   //上下文
     * @param decorView //在哪个窗口
     */
    private void addStatusBarView(Context context, final ViewGroup decorView) {
        statusBarView = new View(context);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // A side navigation bar would overlap the full-width status view, so the view is shortened
        // by the bar's width. For example, a landscape phone with a smallest width of 360dp has
        // its nav bar at the side, so rightMargin becomes navBarWidth.
        if (translucentNavigation && !barConfig.isNavigationAtBottom()) {
            params.rightMargin = barConfig.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SHADE_COLOR);
        statusBarView.setVisibility(View.GONE);
        // Added last, so it sits on top of the decor view's existing children.
        decorView.addView(statusBarView);
    }

    private static String reflectedValue = null;
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);  //私有属性方法可强制访问
                reflectedValue = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                reflectedValue = null;
            }
        }

    }

    public static String getReflectedValue() {
        return reflectedValue;
    }

    /**
     * 设置自定义导航栏View
     * @param context   //上下文
     * @param decorView //想要添加View的地方
     */
    private void addNavBarView(Context context, final ViewGroup decorView) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // A bottom bar gets a full-width strip navBarHeight tall; otherwise a full-height strip
        // navBarWidth wide is pinned to the right edge.
        if (barConfig.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    barConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(
                    barConfig.getNavBarWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SHADE_COLOR);
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);
    }

    /**
     * 设置状态栏资源ID作为背景
     * @param resId 资源ID
     */
    public void setStatusBarBackgroundResource(int resId) {
        // Every status setter below is a no-op when translucentStatus is false, because
        // statusBarView was never created.
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    /**
     * 设置状态栏透明度
     * @param alpha 状态栏透明度
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11, hence the extra version check.
        if (translucentStatus && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * 设置状态栏和导航栏背景
     * @param drawable 背景
     */
    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * 设置状态栏背景
     * @param drawable 背景
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置状态栏颜色
     * @param color 颜色值
     */
    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 设置导航栏透明度
     * @param alpha 透明度
     */
    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (translucentNavigation && Build.VERSION.SDK_INT >= 11) {
            navBarView.setAlpha(alpha);
        }
    }

    /**
     * 设置状态栏和导航栏透明度
     * @param alpha 透明度
     */
    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public BarConfig getBarConfig() {
        return barConfig;
    }

    /**
     * 设置状态栏和导航栏颜色
     * @param color 颜色值
     */
    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setNavBarColor(int color) {
        if (translucentNavigation) {
            navBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarEnabled(boolean enabled) {
        // Stored even when no view exists, so the getter reports what was asked for, not what is
        // visible.
        statusBarEnabled = enabled;
        if (translucentStatus) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean getStatusBarEnabled() {
        return statusBarEnabled;
    }

    public boolean getNavBarEnabled() {
        return navBarEnabled;
    }

    public void setNavBarEnabled(boolean enabled) {
        // Like the status bar, the flag is kept even when translucentNavigation is false and
        // navBarView is null.
        navBarEnabled = enabled;
        if (translucentNavigation) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setBarResource(int barResource) {
        setStatusBarBackgroundResource(barResource);
        setNavBarResource(barResource);
    }

    /**
     * 设置导航栏背景资源
     * @param navBarResource 导航栏资源
     */
    public void setNavBarResource(int navBarResource) {
        if (translucentNavigation) {
            navBarView.setBackgroundResource(navBarResource);
        }
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (translucentNavigation) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 可透明状态栏或导航栏的配置工具
     */
    public static class BarConfig {
        /**
         * Resource names looked up by getIdentifier; the height key is chosen by orientation, and
         * the width key is used in both orientations.
         */
        private static final String NAV_BAR_FLAG_KEY
                = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_KEY
                = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_KEY
                = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LAND_KEY
                = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String STATUS_BAR_HEIGHT_KEY
                = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean translucentStatus;    //是否透明状态栏
        private final boolean translucentNav;   //是否透明导航栏
        private final int statusBarHeight;  //状态栏高度
        private final int actionBarHeight;  //通栏高度
        private final boolean hasNavBar;    //是否有导航栏
        private final int navBarHeight; //导航栏高度
        private final int navBarWidth;  //导航栏宽度
        private final boolean isPortrait;   //设备是否是竖屏
        private final float smallestWidthDp;    //屏幕最小宽度

        /**
         * isPortrait must be assigned before readNavBarHeight, which picks its key from it.
         * hasNavBar depends only on the height being positive, so a device reporting a width but
         * zero height counts as having no nav bar.
         */
        private BarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
            final Resources res = activity.getResources();  //获取当前Activity的Resources类实例
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;    //获取当前旋转角度，是否是竖屏
            smallestWidthDp = getSmallestWidthDp(activity); //获取最小宽度
            statusBarHeight = readDimensionPixelSize(res, StringDecoder.decode(new byte[]{}, new byte[]{}));   //读取状态栏高度
            actionBarHeight = readActionBarHeight(activity);    //读取通栏高度
            navBarHeight = readNavBarHeight(activity);  //读取导航栏高度
            navBarWidth = readNavBarWidth(activity);    //读取导航栏宽度
            hasNavBar = (navBarHeight > 0); //判断有没有导航栏
            this.translucentStatus = translucentStatus;
            this.translucentNav = translucentNav;
        }

        /**
         * 获取虚拟导航栏高度
         * @param context //上下文
         * @return 高度
         */
        @TargetApi(14)
        private int readNavBarHeight(Context context) {
            // Returns 0 below API 14 or when hasNavBarResource says there is no bar.
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasNavBarResource(context)) {   //判断是否有导航栏资源，如果有则读取
                    final String key = isPortrait ? NAV_BAR_HEIGHT_KEY : NAV_BAR_HEIGHT_LAND_KEY;   //判断竖屏还是横屏
                    return readDimensionPixelSize(res, key);
                } else {    //如果没有，默认返回0
                    result = 0;
                }
            }
            return result;
        }

        /**
         * 读取通栏高度
         * @param context   //上下文
         * @return  高度
         */
        @TargetApi(14)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's actionBarSize and converts that dimension into pixels with
                // the current display metrics.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data,
                        context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * 判断是否有导航栏资源
         * @param context   //上下文
         * @return  是否有导航栏
         */
        @TargetApi(14)
        private boolean hasNavBarResource(Context context) {

            Resources res = context.getResources();
            boolean hasNav;
            // getIdentifier returns 0 when the named resource does not exist, which selects the
            // fallback branch.
            int resourceId = res.getIdentifier(NAV_BAR_FLAG_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (resourceId != 0) {  //如果导航栏ID不为空，则执行如下判断
                boolean hasFlag = res.getBoolean(resourceId);   //读取资源中是否有导航栏flag
                // reflectedValue can override the resource flag: one decoded value forces false
                // and another forces true. When it is null or matches neither, hasFlag decides.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getReflectedValue())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getReflectedValue())) {
                    hasNav = true;
                } else {    //否则都返回名称有导航栏标识名称的值
                    hasNav = hasFlag;
                }
            } else { // fallback
                // Without the resource, a nav bar is assumed whenever the device has no permanent
                // menu key.
                hasNav = !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
            return hasNav;
        }

        /**
         * 根据指定key和package读取dimen的值
         * @param res   //资源
         * @param key   //尺寸名称
         * @return  读取尺寸值
         */
        private int readDimensionPixelSize(Resources res, String key) {
            int result = 0;
            //通过name获取该资源ID
            int resourceId = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing resource leaves the size at 0 pixels instead of throwing.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Real metrics cover the whole display, including areas the system bars use.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // For example, 1080x1920 pixels at density 3.0 gives 360 by 640dp, so 360 is returned.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        /**
         * 获取虚拟导航栏宽度
         * @param context //上下文
         * @return 宽度
         */
        @TargetApi(14)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasNavBarResource(context)) {
                    final String key = NAV_BAR_WIDTH_KEY;
                    return readDimensionPixelSize(res, key);
                } else {
                    result = 0;
                }
            }
            return result;
        }

        public boolean getHasNavBar() {
            return hasNavBar;
        }

        /**
         * 获取顶部内边距
         * @param withActionBar 是否有通栏（如果有，则高度需要加上通栏）
         * @return  顶部内边距高度
         */
        public int getTopInset(boolean withActionBar) {
            // For example, with a translucent status bar of 72px and an action bar of 168px, the
            // inset is 240 when withActionBar is true. Without translucency it is 168, or 0
            // without the action bar.
            return (translucentStatus ? statusBarHeight : 0)
                    + (withActionBar ? actionBarHeight : 0);

        }

        public boolean isNavigationAtBottom() {
            // Screens with a smallest width of at least 600dp keep the bar at the bottom in every
            // orientation. Narrower screens keep it there only in portrait, so a 360dp phone in
            // landscape reports false.
            return (smallestWidthDp >= 600 || isPortrait);
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
        public int getRightInset() {
            // Non-zero only when the translucent nav bar sits on the right; getBottomInset covers
            // the bottom case, so at most one of the two is non-zero.
            return (translucentNav && !isNavigationAtBottom()) ? navBarWidth : 0;
        }
        public int getBottomInset() {
            return (translucentNav && isNavigationAtBottom()) ? navBarHeight : 0;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }
    }

}
