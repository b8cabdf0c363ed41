/*
 * Static wrapper over StatusBarUtils for status bar colour, translucency, light mode, height
 * lookup and filling a view by the status bar height. Each method makes exactly one StatusBarUtils
 * call with its arguments unchanged and returns that call's result where it has one. Like the
 * other helpers, each one times that call and prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 状态栏辅助类
 */
public class StatusBarHelper2 {

  /**
   * dark, statusBarColor and alpha are forwarded as is, so their meaning and accepted ranges are
   * set by StatusBarUtils.setStatusBarColor.
   */
  public static void setStatusBarStyle(@NonNull Activity activity,
      boolean dark,
      int statusBarColor,
      int alpha) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.setStatusBarColor(activity, dark, statusBarColor, alpha);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The height is resolved against the given Resources by StatusBarUtils.resolveStatusBarHeight
   * and returned without adjustment.
   */
  public static int getStatusBarHeight(Resources res) {
    long _lpTime = System.currentTimeMillis();
    int height;
    height = StatusBarUtils.resolveStatusBarHeight(res);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  public static void setTransparentStatusBar(Activity activity) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.setTranslucentStatusBar(activity);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the value of StatusBarUtils.getStatusBarHeight for the given Resources, with no
   * conversion applied here.
   */
  public static int getNavigationBarHeight(Resources res) {
    long _lpTime = System.currentTimeMillis();
    int height;
    height = StatusBarUtils.getStatusBarHeight(res);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return height;
  }

  /**
   * Context and view go straight to StatusBarUtils.fillStatusBarHeight; this method does no null
   * check of its own.
   */
  public static void adjustViewForStatusBar(Context context, View targetView) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.fillStatusBarHeight(context, targetView);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Passes isDarkMode to StatusBarUtils.setStatusBarTransparent; this wrapper adds no other
   * styling.
   */
  public static void setStatusBarDark(Activity activity,
      boolean isDarkMode) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.setStatusBarTransparent(activity, isDarkMode);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Takes a Window directly rather than an Activity and applies
   * StatusBarUtils.setTranslucentStatusFlags to it.
   */
  public static void setFullscreenWindow(Window window) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.setTranslucentStatusFlags(window);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Has no colour argument, so the whole light-mode setup is left to
   * StatusBarUtils.setLightStatusBarMode.
   */
  public static void setLightStatusBar(Activity activity) {
    long _lpTime = System.currentTimeMillis();
    StatusBarUtils.setLightStatusBarMode(activity);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058531L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
