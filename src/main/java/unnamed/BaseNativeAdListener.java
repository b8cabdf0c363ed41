/*
 * Abstract base for native ad listeners that keeps a public aspect ratio set through setRatio2;
 * RATIO_16_9 is the 16:9 width-to-height value, 16 / 9 ≈ 1.7778.
 */
package unnamed;

public abstract class BaseNativeAdListener implements INativeAdListener {
    public static final float RATIO_16_9 = 1.7777778f;
    public float ratio;

    public void setRatio2(final float ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058587L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
