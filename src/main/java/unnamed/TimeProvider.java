/*
 * Eagerly created singleton whose now and getCurrentTime both return ServerClock.getServerTime, so
 * the two methods are interchangeable.
 */
package unnamed;

public class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long now() {
        return ServerClock.getServerTime();
    }

    public long getCurrentTime() {
        return ServerClock.getServerTime();
    }
}
