/*
 * Each call builds a new ConfigLoader2 for the given tag; nothing is cached, so two calls with the
 * same tag return two separate loaders.
 */
package unnamed;

/**
 * 提供 ConfigLoader2 对象的工厂
 */
public final class ModelFactory2 {

    public static ConfigLoader2 create(final String tag) {
        long t_start = System.currentTimeMillis();
        ConfigLoader2 loader2 = new ConfigLoader2(tag);
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948063695L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader2;
    }
}
