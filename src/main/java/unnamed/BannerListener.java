/*
 * Receives an int count of seconds through its single update method.
 */
package unnamed;

public interface BannerListener {

    void update(int seconds);
}
