/*
 * Builds a fixed chain of four handlers once, when the class loads, and sends each check call to
 * the head of that chain. It returns the head's loadAd result. How far a call travels past the
 * head depends on each handler's own loadAd and setNext code.
 */
package unnamed;

import android.content.Context;

public class AdCheckChain {
    /**
     * Head of the chain, assigned once in the static block and only read afterwards.
     */
    private static ChainedHandler handlers;

    static {
        ChainedHandler webLinkHandler = new WebLinkHandler();
        handlers = webLinkHandler;
        ChainedHandler jsonResponseChecker = new JsonResponseChecker();
        webLinkHandler.setNext(jsonResponseChecker);
        ChainedHandler fallbackCheck = new FallbackCheck();
        jsonResponseChecker.setNext(fallbackCheck);
        fallbackCheck.setNext(new JsonActionHandler());
    }

    public static boolean check(Context context, String str) {
        long startTime = System.currentTimeMillis();
        boolean result = handlers.loadAd(context, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
