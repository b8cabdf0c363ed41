/*
 * Wraps a string fixed at construction and returns it unchanged from getValue, giving
 * ContentMarker users a constant value.
 */
package unnamed;

public class StaticStringProvider implements ContentMarker {
    private final String value;

    public StaticStringProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
