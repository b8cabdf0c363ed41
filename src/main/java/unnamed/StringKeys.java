/*
 * Holds one shared string constant, decoded once when the interface is initialized.
 */
package unnamed;

/**
 * 公共key
 */
public interface StringKeys {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
