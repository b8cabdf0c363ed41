/*
 * Empty class passed to AdCallback.onAdInfo; it holds no data.
 */
package unnamed;

public class AdCallbackInfo {
}
