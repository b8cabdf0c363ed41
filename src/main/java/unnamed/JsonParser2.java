/*
 * Converter contract that turns a result of type R into T.
 */
package unnamed;

public interface JsonParser2<T, R> {
    T convert(R result);
}
