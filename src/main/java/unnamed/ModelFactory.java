/*
 * Produces the ad model. Each createAdModel call returns a new RequestFilter, built with a null
 * argument and typed as AdModel.
 */
package unnamed;

public class ModelFactory {

    public AdModel createAdModel() {
        final long startTime = System.currentTimeMillis();
        try {
            return new RequestFilter(null);
        } finally {
            long threshold = 1713948058116L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
