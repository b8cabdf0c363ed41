/*
 * Fans each ad lifecycle callback out to an optional head listener first and then to each non-null
 * listener in the children list, in list order. Callbacks that exist only on AdCallback (info,
 * warning, error) reach only listeners that are themselves AdCallback instances. A show failure is
 * turned into an error with code -500 and routed through onAdError, which gives every listener
 * onAdShowFailed as well. The head can be swapped after construction, while the children reference
 * is fixed; every callback except onAdReward also times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdCallback {
    /**
     * Held by reference as passed in and may be null; each callback checks for null before
     * looping, and null entries inside the list are skipped one by one.
     */
    private final List<AdListener> children;
    /**
     * Notified before any child on every callback; null means no head, and it stays mutable so
     * setHead can replace it later.
     */
    private AdListener head;

    /**
     * Starts with no head, so only the children are notified until setHead supplies one.
     */
    public CompositeAdListener(List<AdListener> list) {
        this(null, list);
    }

    /**
     * Replaces the head for all later callbacks; passing null removes it, and the children are
     * untouched.
     */
    public void setHead(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.head = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold, so a
        // normal quick call prints nothing.
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Head first, then children in list order; no exception handling surrounds the calls, so a
     * listener that throws stops the remaining ones from being notified.
     */
    @Override
    public void onAdImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdImpression();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is forwarded directly here: the ResultInfo built below goes through onAdError, so
     * each listener receives onAdError (if it is an AdCallback) followed by its own
     * onAdShowFailed.
     */
    @Override
    public void onAdShowFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultInfo resultInfo = new ResultInfo();
        // -500 marks an error that came from a show failure, and the message is left empty.
        resultInfo.setCode(-500);
        resultInfo.setMessage("");
        onAdError(resultInfo);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain AdListener instances have no onAdInfo, so they are silently skipped; only AdCallback
     * listeners see the info object.
     */
    @Override
    public void onAdInfo(AdCallbackInfo adCallbackInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null && (this.head instanceof AdCallback)) {
            ((AdCallback) this.head).onAdInfo(adCallbackInfo);
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null && (adListener instanceof AdCallback)) {
                    ((AdCallback) adListener).onAdInfo(adCallbackInfo);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdVideoStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdVideoStart();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdVideoStart();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same AdCallback-only routing as onAdInfo: a listener that is a plain AdListener never hears
     * about warnings.
     */
    @Override
    public void onAdWarning(ResultInfo resultInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null && (this.head instanceof AdCallback)) {
            ((AdCallback) this.head).onAdWarning(resultInfo);
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null && (adListener instanceof AdCallback)) {
                    ((AdCallback) adListener).onAdWarning(resultInfo);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdVideoComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdVideoComplete();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdVideoComplete();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each non-null listener, onAdError runs first if it is an AdCallback, then onAdShowFailed
     * runs regardless of type. Example: head is an AdCallback and children are [plain listener,
     * null]; the head gets onAdError and onAdShowFailed, the plain listener gets only
     * onAdShowFailed without the ResultInfo, and the null entry is skipped.
     */
    @Override
    public void onAdError(ResultInfo resultInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            if (this.head instanceof AdCallback) {
                ((AdCallback) this.head).onAdError(resultInfo);
            }
            if (this.head != null) {
                this.head.onAdShowFailed();
            }
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    if (adListener instanceof AdCallback) {
                        ((AdCallback) adListener).onAdError(resultInfo);
                    }
                    // This is the only way a plain AdListener learns of an error, since it cannot
                    // receive the ResultInfo.
                    adListener.onAdShowFailed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShow() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdShow();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdClicked();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdClosed();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure string is passed through unchanged, including null, to the head and every child.
     */
    @Override
    public void onAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdFailed(str);
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdFailed(str);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onAdLoaded();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.head != null) {
            this.head.onSkippedVideo();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058424L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same head-then-children fan-out as the other callbacks, but without the elapsed-time check.
     */
    @Override
    public void onAdReward() {
        if (this.head != null) {
            this.head.onAdReward();
        }
        if (this.children != null) {
            for (AdListener adListener : this.children) {
                if (adListener != null) {
                    adListener.onAdReward();
                }
            }
        }
    }

    /**
     * Both references are stored as given with no copy, so later changes to the caller's list are
     * seen by the next callback's loop.
     */
    public CompositeAdListener(AdListener adListener, List<AdListener> list) {
        this.head = adListener;
        this.children = list;
    }
}
