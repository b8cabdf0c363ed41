/*
 * Empty marker interface; it declares nothing and only tags the types that implement it.
 */
package unnamed;

public interface ContentMarker {
}
