/*
 * Splash flavour of the native ad loader: it reports the SPLASH source type and, when the panel
 * has a container, replaces the loaded view with a SplashStyleAdView built on that container. Only
 * one splash view is kept; a new one stops the previous view's animation, and release stops the
 * current one and drops it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends GdtNativeAdLoader {
	/**
	 * The most recent splash view built by wrapLoadResult, or null before the first load and after
	 * release.
	 */
	private SplashStyleAdView splashView;

	public SplashAdSource(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem adConfig, AdListener adListener, PanelState panelState, String adId) {
		super(context, adController, adConfig, adListener, panelState, adId);
	}

	@Override
	public AdSourceType getSourceType() {
		long startTime = System.currentTimeMillis();
		AdSourceType sourceType = AdSourceType.SPLASH;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058160L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return sourceType;
	}

	@Override
	public AdView2 wrapLoadResult(AdView2 adView) {
		long startTime = System.currentTimeMillis();
		// Without a panel state or container there is nowhere to build the splash view, so the
		// parent's wrapping is used instead.
		if (panelState != null) {
			ViewGroup container = panelState.getContainer();
			if (container != null) {
				// The returned view is built from the container; the adView argument is not passed
				// on in this branch.
				SplashStyleAdView view = new SplashStyleAdView(context, container);
				// Cancelling the old view's animation before replacing the reference keeps a
				// second load from leaving an earlier animation running.
				if (splashView != null) {
					splashView.cancelAnimation();
				}
				splashView = view;
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1713948058160L) {
					System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return view;
			}
		}

		AdView2 result = super.wrapLoadResult(adView);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058160L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void release() {
		long startTime = System.currentTimeMillis();
		// The parent cleanup runs first; the splash view is then stopped and cleared so a later
		// release finds null and skips it.
		super.release();
		if (splashView != null) {
			splashView.cancelAnimation();
			splashView = null;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058160L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

}
