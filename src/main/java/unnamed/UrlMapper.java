/*
 * Single-method contract mapping one URL string to another; null handling is left to
 * implementations.
 */
package unnamed;

public interface UrlMapper {
    String resolveUrl(String url);
}
