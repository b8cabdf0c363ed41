/*
 * Detects a loop in a singly linked chain of ad loaders by moving one pointer one step and another
 * two steps at a time. It returns a linked pair of loaders inside the loop, or null when the chain
 * ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChainUtil {

    public static AdLoader[] findLoaderCycle(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        try {
            // A null start or a lone loader cannot loop, so null comes back before any walking.
            if (adLoader == null || adLoader.getNextLoader() == null) {
                return null;
            }
            // Slow/fast walk over the loader chain; returns the pair of loaders where the chain loops back
            AdLoader previous = adLoader;
            AdLoader chain1 = adLoader.getNextLoader();
            AdLoader chain2 = adLoader.getNextLoader().getNextLoader();
            while (chain2 != null && chain2.getNextLoader() != null) {
                // Example: A->B->C->B starts with chain1=B and chain2=C; C's next is B, so {C, B}
                // is returned. In both branches the first returned loader's next is the second.
                if (chain2.getNextLoader() == chain1 || chain2 == chain1) {
                    if (chain2.getNextLoader() == chain1) {
                        return new AdLoader[]{chain2, chain1};
                    } else {
                        return new AdLoader[]{previous, chain1};
                    }
                }
                // previous always trails chain1 by one step, so previous.getNextLoader() == chain1
                // holds for the second branch.
                previous = chain1;
                chain1 = chain1.getNextLoader();
                chain2 = chain2.getNextLoader().getNextLoader();
            }

            // Reached when the fast pointer hits the end of the chain, e.g. A->B->C->null.
            return null;
        } finally {
            long threshold = 1713948058618L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
