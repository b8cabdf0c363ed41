/*
 * Splash ad loader that reports SPLASH as its source and, when the panel state supplies a
 * container, returns a SplashStyleAdView built on that container in place of the parent's
 * wrapping. It keeps the view it returned so the view's animation can be cancelled when it is
 * replaced or the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends AdLoaderType4 {

   /**
    * Most recent view returned by wrapLoadResult; null before the first wrap and after onDestroy.
    */
   private SplashStyleAdView adView;

   public SplashAd2(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem configBean, AdListener listener, PanelState config, String loadType) {
      super(context, request, configBean, listener, config, loadType);
   }

   @Override
   public void onDestroy() {
      long a = System.currentTimeMillis();
      // Parent cleanup runs first, then the animation is stopped and the reference dropped so the
      // view is not held after destruction.
      super.onDestroy();
      if (adView != null) {
         adView.cancelAnimation();
         adView = null;
      }
      a = System.currentTimeMillis() - a;
      if (a > 1713948057898L) {
         System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public AdSourceType getAdSourceType() {
      long a = System.currentTimeMillis();
      try {
         return AdSourceType.SPLASH;
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948057898L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public AdView2 wrapLoadResult(AdView2 mediationAdView) {
      long a = System.currentTimeMillis();
      try {
         // A null panel state or a null container falls back to the parent's wrapping, and the
         // tracked view is left unchanged.
         ViewGroup container = panelState == null ? null : panelState.getContainer();
         if (container == null) {
            return super.wrapLoadResult(mediationAdView);
         }
         SplashStyleAdView splashView = new SplashStyleAdView(context, container);
         // The previous view's animation is cancelled before the reference is replaced, so a
         // replaced view does not keep animating untracked.
         if (adView != null) {
            adView.cancelAnimation();
         }
         adView = splashView;
         return splashView;
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948057898L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

}
