package unnamed;

/**
 * Groups one decoded key name with three integer values, two of them equal.
 */
public interface TimeoutConstants {
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    int FIRST_VALUE = 1090;
    int SECOND_VALUE = 1090;
    int THIRD_VALUE = 1080;
}
